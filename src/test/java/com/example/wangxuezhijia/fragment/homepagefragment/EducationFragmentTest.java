/*
 * Drives the home screen's education tab, home pager position 3, through Robolectric against
 * ApiServer, and checks what its column lists show. The first test walks the four column tabs. It
 * pages a column to its end, refreshes and extends the policy page, opens a news article in the
 * web details screen, comes back to a column, and empties one column on the server. The second
 * test checks that the columns come back after the tab fragment's view is rebuilt and after the
 * activity is recreated.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.example.wangxuezhijia.Views.ended;
import static com.example.wangxuezhijia.Views.loadMore;
import static com.example.wangxuezhijia.Views.pull;
import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EducationFragmentTest extends AppTest {

    @Test
    public void columnTabsListTheirArticlesAndAnArticleOpens() throws Exception {
        loggedIn("edu123");
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        home.findViewById(R.id.edu_RR).performClick();
        // The "android:switcher:<pager id>:<position>" tag is how a FragmentPagerAdapter names its
        // pages, so ":3" finds the fourth home page.
        View edu = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.homePager_Viewpager + ":3").getView();
        ViewGroup tabs = edu.findViewById(R.id.xTab);
        // The tab strip lists the four column titles in order. Later clicks use child index 3 for
        // the family column, 2 for policy and 1 for news.
        waitFor(() -> texts(tabs).equals("教育资讯\n教育新闻\n政策解读\n家庭教育\n"));
        waitFor(() -> texts(edu.findViewById(R.id.info_rv_list)).startsWith("如何挑选课外辅导平台"));
        // An empty later page ends a column's list.
        SmartRefreshLayout info = edu.findViewById(R.id.info_smart);
        loadMore(info);
        waitFor(() -> ended(info));

        tabs.getChildAt(3).performClick();
        RecyclerView family = edu.findViewById(R.id.family_rv_list);
        waitFor(() -> texts(family).startsWith("合理安排周末时间"));
        SmartRefreshLayout familyRefresh = edu.findViewById(R.id.family_smartRefresh);
        loadMore(familyRefresh);
        // The family column's first page holds 10 articles, so one load-more adds one: 10 + 1 =
        // 11. The second load-more finds nothing and the layout reports its end.
        waitFor(() -> family.getAdapter().getItemCount() == 11);
        loadMore(familyRefresh);
        waitFor(() -> ended(familyRefresh));
        tabs.getChildAt(2).performClick();
        // The inner pager must be on page 2, so the pulls below act on the policy page.
        assertEquals(2, ((NoScrollViewPager) edu.findViewById(R.id.eduViewpager)).getCurrentItem());
        // The policy page refreshes the column that the tab posted to it.
        pull(edu.findViewById(R.id.policy_smartRefresh), true);
        RecyclerView policy = edu.findViewById(R.id.policy_rv_list);
        waitFor(() -> texts(policy).equals("校外培训规范要点\n政策解读\n2024-02-01\n义务教育课程方案解读\n政策解读\n2024-01-15\n"));
        // pull(..., false) loads more. The column has only its two articles, so the count stays 2
        // instead of growing.
        pull(edu.findViewById(R.id.policy_smartRefresh), false);
        waitFor(() -> row(policy, 1) != null);
        assertEquals(2, policy.getAdapter().getItemCount());

        tabs.getChildAt(1).performClick();
        RecyclerView news = edu.findViewById(R.id.new_recyclerview);
        waitFor(() -> texts(news).startsWith("青少年科技竞赛开幕") && row(news, 0) != null);
        row(news, 0).performClick();
        // getNextStartedActivity consumes the intent the row click started, so later calls see
        // only newer starts.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("api.url") + "page/article/4", web.getStringExtra("platurl"));

        // Back on a column after a load-more, its first page shows.
        tabs.getChildAt(3).performClick();
        // After its earlier load-more, the family column shows its first 10 articles again, and
        // its ended flag is cleared.
        waitFor(() -> family.getAdapter().getItemCount() == 10 && texts(news).startsWith("合理安排周末时间"));
        assertEquals(false, ended(familyRefresh));
        // A column without articles shows none, not the column shown before.
        ApiServer.emptyColumn(7, true);
        // The finally block turns the empty-column setting back off even if the wait fails, so it
        // does not leak into later tests.
        try {
            tabs.getChildAt(1).performClick();
            waitFor(() -> news.getAdapter().getItemCount() == 0);
        } finally {
            ApiServer.emptyColumn(7, false);
        }
    }

    @Test
    public void theColumnsComeBackWithTheTabsViewAndAfterTheScreenTurns() throws Exception {
        loggedIn("edu123");
        ActivityController<HomePagerActivity> screen = Robolectric.buildActivity(HomePagerActivity.class).setup();
        screen.get().findViewById(R.id.edu_RR).performClick();
        // The tag is kept in a variable because the fragment must be looked up again after
        // recreate, when it is a new instance.
        String tag = "android:switcher:" + R.id.homePager_Viewpager + ":3";
        FragmentManager fm = screen.get().getSupportFragmentManager();
        Fragment edu = fm.findFragmentByTag(tag);
        waitFor(() -> texts(edu.getView().findViewById(R.id.xTab)).equals("教育资讯\n教育新闻\n政策解读\n家庭教育\n"));
        ((ViewGroup) edu.getView().findViewById(R.id.xTab)).getChildAt(3).performClick();
        // The tab's view made again, as a pager does with a page it let go of, shows its columns.
        fm.beginTransaction().detach(edu).commitNow();
        fm.beginTransaction().attach(edu).commitNow();
        waitFor(() -> texts(edu.getView()).contains("合理安排周末时间"));
        ViewGroup tabs = edu.getView().findViewById(R.id.xTab);
        tabs.getChildAt(2).performClick();
        String policy = "校外培训规范要点\n政策解读\n2024-02-01\n义务教育课程方案解读\n政策解读\n2024-01-15\n";
        waitFor(() -> texts(edu.getView().findViewById(R.id.policy_rv_list)).equals(policy));

        // After the screen turns, a refresh of the policy page stays in its column.
        screen.recreate();
        View turned = screen.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
        RecyclerView policyList = turned.findViewById(R.id.policy_rv_list);
        waitFor(() -> texts(policyList).equals(policy));
        // The list drops to 0 items only if the policy page's refresh still targets its own column
        // after recreation. The finally puts the server setting back.
        ApiServer.emptyColumn(5, true);
        try {
            pull(turned.findViewById(R.id.policy_smartRefresh), true);
            waitFor(() -> policyList.getAdapter().getItemCount() == 0);
        } finally {
            ApiServer.emptyColumn(5, false);
        }
    }
}
