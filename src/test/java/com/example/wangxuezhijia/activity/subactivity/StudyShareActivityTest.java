/*
 * Checks the study-share screen's two lists, resources and shares, which load from the test
 * server. The test covers paging past the end, switching tabs, narrowing the lists with the
 * category popups, opening an article, and categories whose entries are gone. The test sets screen
 * before pick uses it.
 */
package com.example.wangxuezhijia.activity.subactivity;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;
import com.example.wangxuezhijia.host.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.pull;
import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StudyShareActivityTest extends AppTest {
    private StudyShareActivity screen;

    /** Taps a tab, which opens its category popup, and picks a category. */
    private void pick(int tab, int position) throws Exception {
        screen.findViewById(tab).performClick();
        // The popup is found through the application's shadow, not the activity's. Its grid
        // adapter fills asynchronously, so the grid is clicked only once the adapter exists.
        // performItemClick with a null view still calls the listener for that position.
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_Gridview);
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, position, 0);
    }

    @Test
    public void tabsAndCategoriesListTheirArticlesAndOneOpens() throws Exception {
        screen = Robolectric.buildActivity(StudyShareActivity.class).setup().get();
        RecyclerView resources = screen.findViewById(R.id.sduty_recyclerview);
        RecyclerView shares = screen.findViewById(R.id.share_recyclerview);
        waitFor(() -> texts(resources).contains("小学数学口算练习"));
        // Pulling with false asks for more. The resources list holds one entry, so the server
        // reports no more data and the count stays at 1.
        pull(screen.findViewById(R.id.study_refresh), false);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, resources.getAdapter().getItemCount());
        // The share tab opens on its first page, whatever page the resources were at.
        screen.findViewById(R.id.share_text).performClick();
        waitFor(() -> texts(shares).contains("一年级识字卡片"));
        pick(R.id.share_text, 1);
        waitFor(() -> texts(shares).contains("初一数学错题本"));
        pick(R.id.resource_text, 2);
        waitFor(() -> texts(resources).contains("高中物理公式手册"));
        waitFor(() -> row(resources, 0) != null);
        row(resources, 0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The article link must be the api.url system property followed by page/article/11.
        assertEquals(System.getProperty("api.url") + "page/article/11", web.getStringExtra("platurl"));

        // Picked again once their entries are gone, the categories list nothing.
        try {
            // Empties columns 14 and 3 on the test server; the finally block restores them even if
            // a wait fails, so other tests see the usual data.
            ApiServer.emptyColumn(14, true);
            ApiServer.emptyColumn(3, true);
            pick(R.id.share_text, 1);
            waitFor(() -> shares.getAdapter().getItemCount() == 0);
            pick(R.id.resource_text, 2);
            waitFor(() -> resources.getAdapter().getItemCount() == 0);
        } finally {
            ApiServer.emptyColumn(14, false);
            ApiServer.emptyColumn(3, false);
        }
    }
}
