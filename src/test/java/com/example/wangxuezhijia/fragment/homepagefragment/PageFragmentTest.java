/*
 * Tests the home page tab, home pager position 0, after login. It covers the banner and two ad
 * images, the news, welfare, subject and study lists, and the shortcuts that open screens or
 * switch home tabs. page() builds the activity, stores it in home and waits for known titles.
 * next() checks and consumes the next started screen, and listRow() waits for a row to be laid
 * out. One test swaps in hand-built adapters to check that short lists show just their entries.
 * Server settings changed by a test are put back in a finally block.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;
import com.example.wangxuezhijia.activity.hotactivity.HotSearchActivity;
import com.example.wangxuezhijia.activity.hotactivity.HotSubjectActivity;
import com.example.wangxuezhijia.activity.messageactivity.MessageActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.activity.shopactivity.ShopActivity;
import com.example.wangxuezhijia.activity.subactivity.StudyShareActivity;
import com.example.wangxuezhijia.activity.subactivity.SubjectActivity;
import com.example.wangxuezhijia.activity.webviewactivity.AD1WebviewActivity;
import com.example.wangxuezhijia.activity.webviewactivity.SlideshowWebviewActivity;
import com.example.wangxuezhijia.adapter.subjectadapter.PageSubjectListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageSubjectTopAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageWelfareListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageWelfareTopAdapter;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.NoScrollViewPager;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PageFragmentTest extends AppTest {
    /**
     * Set by page(). Each call builds a new activity, so next() always reads the one built most
     * recently.
     */
    private HomePagerActivity home;

    /** The home page, once its lists have come. */
    private View page() throws Exception {
        loggedIn("page123");
        home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        View page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.homePager_Viewpager + ":0").getView();
        // Waiting for three known titles keeps a test from clicking before those lists have been
        // filled.
        waitFor(() -> texts(page).contains("乐学数学") && texts(page).contains("小学数学口算练习") && texts(page).contains("新学期在线学习指南"));
        return page;
    }

    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Each call checks the screen class and consumes one started intent. When nothing was
        // started, the intent is null and the call fails with a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private View listRow(View page, int list, int position) throws Exception {
        RecyclerView rows = page.findViewById(list);
        // row returns null until the RecyclerView has laid that position out, hence the wait
        // before returning it.
        waitFor(() -> row(rows, position) != null);
        return row(rows, position);
    }

    @Test
    public void bannerAndAdsOpenTheirPages() throws Exception {
        View page = page();
        Banner banner = page.findViewById(R.id.banner);
        // The banner's adapter must report 3 pages before its first child is clicked.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        banner.getChildAt(0).performClick();
        String base = System.getProperty("api.url");
        // The banner opens SlideshowWebviewActivity with advertising entry 0. The two ad images
        // open AD1WebviewActivity with slideshow entries 0 and 1. Each address is built from the
        // api.url property.
        assertEquals(base + "page/advertising/0", next(SlideshowWebviewActivity.class).getStringExtra("slideshowurl"));
        page.findViewById(R.id.platform1).performClick();
        assertEquals(base + "page/slideshow/0", next(AD1WebviewActivity.class).getStringExtra("ad1url"));
        page.findViewById(R.id.platform2).performClick();
        assertEquals(base + "page/slideshow/1", next(AD1WebviewActivity.class).getStringExtra("ad1url"));
    }

    @Test
    public void anAdImageWithoutItsEntryOpensNothing() throws Exception {
        ApiServer.showBanners("slideshow", 0);
        try {
            // With no ad, or none yet, neither image opens anything.
            View none = page();
            none.findViewById(R.id.platform1).performClick();
            none.findViewById(R.id.platform2).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            // With one ad, the first image opens it and the second opens nothing.
            ApiServer.showBanners("slideshow", 1);
            View one = page();
            // The click is repeated inside the wait because the single ad may arrive after the
            // titles do. Until then a click opens nothing, and the wait ends at the first click
            // that starts a screen.
            waitFor(() -> {
                one.findViewById(R.id.platform1).performClick();
                return shadowOf(home).getNextStartedActivity() != null;
            });
            one.findViewById(R.id.platform2).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            // The finally restores the banner setting even when an assertion fails, so other tests
            // see the usual ads.
            ApiServer.showBanners("slideshow", -1);
        }
    }

    @Test
    public void newsTabsListTheirColumnsAndAnArticleOpens() throws Exception {
        View page = page();
        RecyclerView news = page.findViewById(R.id.information_recyList);
        // Each title click switches the one information list to another column, and the wait
        // checks for a title from that column.
        page.findViewById(R.id.newsText).performClick();
        waitFor(() -> texts(news).contains("青少年科技竞赛开幕"));
        page.findViewById(R.id.policyText).performClick();
        waitFor(() -> texts(news).contains("校外培训规范要点\n政策解读"));
        listRow(page, R.id.information_recyList, 0).performClick();
        // Row 0 of the policy column opens article 6 in the web details screen.
        assertEquals(System.getProperty("api.url") + "page/article/6", next(DetailsWebviewActivity.class).getStringExtra("platurl"));
        page.findViewById(R.id.informationText).performClick();
        waitFor(() -> texts(news).startsWith("如何挑选课外辅导平台"));
    }

    @Test
    public void welfareAndSubjectTabsLoadTheirListsAndOpenPlatforms() throws Exception {
        View page = page();
        // Clicking the text in row 3 of the welfare categories selects that category. Row 6 of the
        // platform list it loads opens details with id 9.
        listRow(page, R.id.welfare_Top_recyclerview, 3).findViewById(R.id.welfare_text).performClick();
        RecyclerView welfare = page.findViewById(R.id.welfare_recyclerview_list);
        waitFor(() -> texts(welfare).contains("墨香书法"));
        listRow(page, R.id.welfare_recyclerview_list, 6).performClick();
        assertEquals(9, next(DetailsActivity.class).getIntExtra("id", 0));

        listRow(page, R.id.subject_Top_Recyclerview, 3).findViewById(R.id.welfare_text).performClick();
        RecyclerView subjects = page.findViewById(R.id.subject_RecyList);
        waitFor(() -> texts(subjects).startsWith("小学\n数学\n启明在线课堂\n小学\n英语\n英才口语\n小学\n科学\n小小科学家"));
        // Row 1 of the subject groups sends its subject id 3 and its subject and class names to
        // HotSubjectActivity.
        listRow(page, R.id.subject_RecyList, 1).findViewById(R.id.xueke_relative).performClick();
        Intent subject = next(HotSubjectActivity.class);
        assertEquals(3, subject.getIntExtra("subjectkid", 0));
        assertEquals("英语", subject.getStringExtra("subjectKname"));
        assertEquals("小学", subject.getStringExtra("subjectCname"));
        // Row 2's nested platform list is reached through that row, and its first platform opens
        // details with id 7.
        row(listRow(page, R.id.subject_RecyList, 2).findViewById(R.id.Lsubject_RecyList), 0).performClick();
        assertEquals(7, next(DetailsActivity.class).getIntExtra("id", 0));
    }

    /**
     * A category with fewer entries than a row's places shows just those entries, and a group
     * without platforms shows its own class and subject names.
     */
    @Test
    public void shortListsShowJustTheirEntries() throws Exception {
        // The page is loaded first so home exists for the adapters. Each bean list then gets
        // exactly one entry.
        View page = page();
        PageWelfareBean.DataBean product = new PageWelfareBean.DataBean();
        product.setProduct_name("热门福利");
        PageWelfareListBean.DataBean platform = new PageWelfareListBean.DataBean();
        platform.setName("启明在线课堂");
        platform.setLogoUrl(System.getProperty("api.url") + "static/plat1.png");
        SubjectPicBean.DataBean.ListBean group = new SubjectPicBean.DataBean.ListBean();
        group.setCname("初中");
        group.setKname("科学");
        // An empty platform list leaves the group showing only its class and subject names, one
        // per line.
        group.setPlatList(new ArrayList<>());
        PageSubjectListAdapter groups = new PageSubjectListAdapter(home);
        groups.setSubjectPicData(List.of(group));
        // The same one-product list feeds both top adapters, and each must show just that one
        // name.
        show(page, R.id.welfare_Top_recyclerview, new PageWelfareTopAdapter(home, List.of(product)), "热门福利\n");
        show(page, R.id.subject_Top_Recyclerview, new PageSubjectTopAdapter(home, List.of(product)), "热门福利\n");
        show(page, R.id.welfare_recyclerview_list, new PageWelfareListAdapter(home, List.of(platform)), "启明在线课堂\n");
        show(page, R.id.subject_RecyList, groups, "初中\n科学\n");
    }

    private void show(View page, int list, RecyclerView.Adapter<?> adapter, String shown) throws Exception {
        RecyclerView rows = page.findViewById(list);
        // Replacing the adapter drops the server data. The wait requires the exact text, so any
        // extra row fails it.
        rows.setAdapter(adapter);
        waitFor(() -> texts(rows).equals(shown));
    }

    @Test
    public void studyResourcesFollowLevelAndKind() throws Exception {
        View page = page();
        RecyclerView study = page.findViewById(R.id.studyRecyList);
        // Each level button and the share kind button reload the study list, and a title from the
        // new selection must appear.
        page.findViewById(R.id.juniorHighText).performClick();
        waitFor(() -> texts(study).contains("初中英语语法汇总"));
        page.findViewById(R.id.shareText).performClick();
        waitFor(() -> texts(study).contains("初一数学错题本"));
        listRow(page, R.id.studyRecyList, 0).performClick();
        // Row 0 under the share kind opens article 13.
        assertEquals(System.getProperty("api.url") + "page/article/13", next(DetailsWebviewActivity.class).getStringExtra("platurl"));
        page.findViewById(R.id.seniorHighText).performClick();
        waitFor(() -> texts(study).contains("高考作文素材"));
    }

    @Test
    public void shortcutsOpenTheirScreensAndSwitchHomeTabs() throws Exception {
        View page = page();
        // shortcuts and screens are parallel arrays of 6. Both the study shortcut and the
        // more-policy text open StudyShareActivity.
        int[] shortcuts = {R.id.page_message_image, R.id.shop_RR, R.id.study_RR, R.id.morepolicy_text, R.id.subject_RR, R.id.search_Button};
        Class<?>[] screens = {MessageActivity.class, ShopActivity.class, StudyShareActivity.class, StudyShareActivity.class, SubjectActivity.class, HotSearchActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            page.findViewById(shortcuts[i]).performClick();
            next(screens[i]);
        }
        NoScrollViewPager pager = home.findViewById(R.id.homePager_Viewpager);
        page.findViewById(R.id.moreresource_text).performClick();
        // moreresource_text moves the home pager to position 3, and pageHot_RR moves it to 1.
        assertEquals(3, pager.getCurrentItem());
        page.findViewById(R.id.pageHot_RR).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The pager goes back to 0 first, so the next assert shows that morePlatform_text itself
        // moves it to 1.
        pager.setCurrentItem(0);
        page.findViewById(R.id.morePlatform_text).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
