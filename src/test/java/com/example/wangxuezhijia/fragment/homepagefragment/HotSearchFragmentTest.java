/*
 * Tests the home screen's search tab, home pager position 2, by typing keywords and pressing the
 * keyboard's search key. Helpers open the tab after logging in, enter a keyword, read the id a
 * started details screen received, and check panel visibility. The tests cover opening platforms
 * from hot tiles and from keyword results, and loading past the last result. They also cover a
 * blank keyword, a keyword with no match, and the reset when the user leaves the tab and returns.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.ended;
import static com.example.wangxuezhijia.Views.pull;
import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HotSearchFragmentTest extends AppTest {
    /**
     * open() sets home and search, and the other helpers read them, so open() must run first in
     * each test. search is reassigned when the tab's view is rebuilt.
     */
    private HomePagerActivity home;
    private View search;

    private void open() throws Exception {
        loggedIn("search123");
        home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        home.findViewById(R.id.select_platform_RR).performClick();
        search = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.homePager_Viewpager + ":2").getView();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void find(String keyword) {
        EditText field = search.findViewById(R.id.pingtai_NameText);
        field.setText(keyword);
        // Robolectric reports the focused view only as a test sets it.
        shadowOf(home).setCurrentFocus(field);
        // Both a down and an up event are sent, so a listener reacting to either one sees a whole
        // key press.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private int opened() {
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // 0 is the default for a missing extra, so a result of 0 means the intent carried no id.
        return details.getIntExtra("id", 0);
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return search.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hotTilesAndKeywordResultsOpenTheirPlatforms() throws Exception {
        open();
        RecyclerView tiles = search.findViewById(R.id.hotSearch_top_Recyclerview);
        waitFor(() -> texts(tiles).startsWith("启明在线课堂\n星火学堂\n") && row(tiles, 4) != null);
        row(tiles, 4).performClick();
        // The tile at index 4 opens the details screen with id 5.
        assertEquals(5, opened());
        find("学");
        RecyclerView results = search.findViewById(R.id.hotSearch_list_Recyclerview);
        waitFor(() -> shown(R.id.hotSearch_list_RR) && row(results, 2) != null);
        // There are three matches, and each row gives a platform name followed by a course line.
        assertEquals("星火学堂\n小学语文阅读与写作\n小小科学家\n小学科学实验课\n乐学数学\n中学数学竞赛直播课\n", texts(results));
        row(results, 2).performClick();
        // The third result opens the details screen with id 8.
        assertEquals(8, opened());
    }

    @Test
    public void loadingPastTheLastResultKeepsThemAndANewKeywordStartsAfresh() throws Exception {
        open();
        find("学");
        RecyclerView results = search.findViewById(R.id.hotSearch_list_Recyclerview);
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        SmartRefreshLayout refresh = search.findViewById(R.id.search_smartRefresh);
        // pull(..., false) asks for more. All 3 results are already shown, so the list ends, the
        // count stays 3 and the no-match panel stays GONE.
        pull(refresh, false);
        waitFor(() -> ended(refresh));
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.search_gone_rr).getVisibility());
        find("数学");
        waitFor(() -> texts(results).equals("乐学数学\n中学数学竞赛直播课\n"));
        assertEquals(true, shown(R.id.hotSearch_list_RR));
        // A new keyword replaces the results and clears the ended state left by the previous
        // search.
        assertEquals(false, ended(refresh));
    }

    @Test
    public void anEmptyKeywordIsRefusedNoMatchShowsTheEmptyPanelAndLeavingTheTabResets() throws Exception {
        open();
        find("  ");
        // A keyword of only spaces counts as empty and is refused with a toast.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        find("没有这个平台");
        waitFor(() -> shown(R.id.search_gone_rr) && shown(R.id.search_top_RR) && !shown(R.id.hotSearch_list_RR));
        // Switching to another home tab and back clears the keyword field and hides the no-match
        // panel.
        home.findViewById(R.id.page_RR).performClick();
        home.findViewById(R.id.select_platform_RR).performClick();
        assertEquals(false, shown(R.id.search_gone_rr));
        assertEquals("", ((EditText) search.findViewById(R.id.pingtai_NameText)).getText().toString());

        // The tab's view made again, as a pager does with a page it let go of, still resets.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.homePager_Viewpager + ":2");
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // The detach discarded the old view, so the helpers must read from the new one.
        search = tab.getView();
        find("没有这个平台");
        waitFor(() -> shown(R.id.search_gone_rr));
        home.findViewById(R.id.page_RR).performClick();
        home.findViewById(R.id.select_platform_RR).performClick();
        assertEquals(false, shown(R.id.search_gone_rr));
    }
}
