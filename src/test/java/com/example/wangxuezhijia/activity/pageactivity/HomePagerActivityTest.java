/*
 * Tests the home screen's five bottom tabs. Tapping a tab moves the pager to that tab's index, and
 * the fragment at that index must be of the expected type. The tapped tab's label turns blue while
 * the other labels stay grey, and its icon switches to the lit image.
 */
package com.example.wangxuezhijia.activity.pageactivity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.fragment.homepagefragment.EducationFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.HotSearchFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.MyFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.PageFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.PlatformFragment;
import com.example.wangxuezhijia.utils.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomePagerActivityTest extends AppTest {

    @Test
    public void bottomTabsSwitchPagesAndTheChosenTabLightsUp() throws Exception {
        loggedIn("home123");
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        NoScrollViewPager pager = home.findViewById(R.id.homePager_Viewpager);
        // The five arrays are indexed by tab position and must keep the same order and length.
        int[] tabs = {R.id.page_RR, R.id.platform_RR, R.id.select_platform_RR, R.id.edu_RR, R.id.my_RR};
        int[] labels = {R.id.page_text, R.id.platform_text, R.id.select_text, R.id.edu_text, R.id.my_text};
        int[] icons = {R.id.page_image, R.id.platform_image, R.id.select_platform_image, R.id.edu_image, R.id.my_image};
        int[] lit = {R.mipmap.shouye, R.mipmap.pingtaijigou, R.mipmap.pagesousuo, R.mipmap.zhengce, R.mipmap.wode};
        Class<?>[] pages = {PageFragment.class, PlatformFragment.class, HotSearchFragment.class, EducationFragment.class, MyFragment.class};
        // Tabs are visited from last to first, so every tap changes the page, including tab 0,
        // which is reached only after the pager has left it.
        for (int tab : new int[]{4, 3, 2, 1, 0}) {
            home.findViewById(tabs[tab]).performClick();
            assertEquals(tab, pager.getCurrentItem());
            // Fragments are looked up by the android:switcher:<pager id>:<position> tag, the form
            // FragmentPagerAdapter gives its pages.
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.homePager_Viewpager + ":" + tab);
            assertEquals(pages[tab], page.getClass());
            for (int i = 0; i < 5; i++) {
                int colour = ((TextView) home.findViewById(labels[i])).getCurrentTextColor();
                // The tapped tab's label must be #FF0985FE and every other label #FFB5B5B5, so the
                // highlight moves with each tap instead of piling up.
                assertEquals(Color.parseColor(i == tab ? "#FF0985FE" : "#FFB5B5B5"), colour);
            }
            ImageView icon = home.findViewById(icons[tab]);
            // Only the tapped tab's icon is checked for its lit image.
            assertEquals(lit[tab], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
