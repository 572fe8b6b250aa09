/*
 * Drives the subject list screen against the test server. It covers the first page of 10 tiles,
 * the course and grade popups that narrow it, tiles that open a subject screen with its id and
 * names, and the risk dialog. It also covers paging after a failed request and the empty state.
 * open must run first because it sets screen and list, which pick and openRow use.
 */
package com.example.wangxuezhijia.activity.subactivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.hotactivity.HotSubjectActivity;
import com.example.wangxuezhijia.host.ApiServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.pull;
import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubjectActivityTest extends AppTest {
    private SubjectActivity screen;
    private RecyclerView list;

    private void open() throws Exception {
        screen = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        list = screen.findViewById(R.id.evaluating_recyclerview);
        // The first page holds 10 items; later steps count against that number.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Opens the course (sub_text) or grade (clazz_text) popup and picks an entry. */
    private void pick(int filter, int position) throws Exception {
        screen.findViewById(filter).performClick();
        // The popup is found through the application's shadow, and its grid is clicked only once
        // its adapter exists.
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_Gridview);
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, position, 0);
    }

    private Intent openRow(int position) throws Exception {
        // Waits until the row is laid out, then clicks its xueke_relative area rather than the row
        // itself, and requires the started intent to target the subject screen.
        waitFor(() -> row(list, position) != null);
        row(list, position).findViewById(R.id.xueke_relative).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(HotSubjectActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void courseAndGradeNarrowTheListAndATileOpensItsSubject() throws Exception {
        open();
        // Course position 5 leaves 2 tiles, and grade position 1 then leaves 1, whose subject
        // carries id 5, course 编程 and grade 小学.
        pick(R.id.sub_text, 5);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        pick(R.id.clazz_text, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Intent subject = openRow(0);
        assertEquals(5, subject.getIntExtra("subjectkid", 0));
        assertEquals("编程", subject.getStringExtra("subjectKname"));
        assertEquals("小学", subject.getStringExtra("subjectCname"));

        // The risk text must open a dialog whose message begins with the platform notice.
        screen.findViewById(R.id.risk_text).performClick();
        Dialog risk = ShadowDialog.getLatestDialog();
        assertTrue(risk.isShowing());
        assertTrue(((TextView) risk.findViewById(android.R.id.message)).getText().toString().startsWith("平台机构频道"));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainLoadingPastTheEndSaysSoAndRefreshGoesBackToPageOne() throws Exception {
        open();
        SmartRefreshLayout refresh = screen.findViewById(R.id.sub_smartfresh);
        try {
            // While the endpoint is down, loading more must end with the failure toast; the
            // finally block brings the endpoint back even if the wait times out.
            ApiServer.down("competitiveProducts", true);
            pull(refresh, false);
            waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiServer.down("competitiveProducts", false);
        }
        // The next pull succeeds and gives 11 items. A further pull finds nothing and leaves 11.
        // The eleventh tile opens subject id 3.
        pull(refresh, false);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        pull(refresh, false);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(3, openRow(10).getIntExtra("subjectkid", 0));
        // Back at the top, a refresh brings the list back to its first page.
        list.scrollBy(0, -100000);
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptyFilterShowsTheEmptyImageAndAFilterOfZeroShowsAll() throws Exception {
        open();
        View empty = screen.findViewById(R.id.subject_image_gone);
        // Course position 1 matches nothing, so the empty image shows and the refresh layout is
        // hidden. Position 0 then shows all 10 again, starting with 小学 and 数学.
        pick(R.id.sub_text, 1);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.sub_smartfresh).getVisibility());
        pick(R.id.sub_text, 0);
        waitFor(() -> empty.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 10);
        assertTrue(texts(list).startsWith("小学\n数学"));
    }

    @Test
    public void aGroupWithoutPlatformsShowsItsOwnNamesAndNoPlatforms() throws Exception {
        open();
        // Grade position 2 gives 4 tiles; the third row's text must be just 初中 and 科学, each
        // followed by a newline, with no platform names.
        pick(R.id.clazz_text, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && row(list, 2) != null);
        assertEquals("初中\n科学\n", texts(row(list, 2)));
    }
}
