/*
 * Tests the home screen's platform tab and its inner pages. It covers a risk notice dialog, the
 * inner tab titles, hot platforms by category, schools narrowed by a filter popup, and evaluations
 * narrowed by four filters. Helpers find a fragment by class in the activity or one level of child
 * fragments. They also pick an option from the popup just opened and read the platform names of a
 * list's laid-out rows. The first test also checks that the tab's pages come back after its view
 * is rebuilt.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.fragment.platformfragment.EducationSchoolFragment;
import com.example.wangxuezhijia.fragment.platformfragment.EvaluatingFragment;
import com.example.wangxuezhijia.fragment.platformfragment.HotPlatformFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static com.example.wangxuezhijia.Views.loadMore;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlatformFragmentTest extends AppTest {

    /**
     * Returns the first fragment of the type among the activity's fragments, checking each one's
     * child fragments but going no deeper. When none matches, it throws an AssertionError naming
     * the type.
     */
    private static <T extends Fragment> T fragment(HomePagerActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens a filter's popup and picks an option once the options have arrived. */
    private static void pick(HomePagerActivity home, View root, int label, int option) throws Exception {
        root.findViewById(label).performClick();
        // The popup is read from Robolectric's window manager shadow, and the last view in its
        // list is taken as the one this click opened.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
        GridView grid = windows.get(windows.size() - 1).findViewById(R.id.pop_Gridview);
        waitFor(() -> grid.getAdapter() != null);
        // performItemClick gets a null view and the option as both position and id, so the item
        // listener must work without the row view.
        grid.performItemClick(null, option, option);
    }


    /**
     * Joins the welfare_text of each laid-out child, each followed by a comma, e.g. "a,b,". Rows
     * not laid out are left out, which is why the tests compare child counts.
     */
    private static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.welfare_text)).getText()).append(',');
        }
        return s.toString();
    }

    @Test
    public void platformTabShowsRiskTabsHotProductsAndSchoolsAndOpensDetails() throws Exception {
        loggedIn("pw123456");
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        home.findViewById(R.id.platform_RR).performClick();
        PlatformFragment platform = fragment(home, PlatformFragment.class);
        View root = platform.getView();

        root.findViewById(R.id.risk_text).performClick();
        Dialog risk = ShadowDialog.getLatestDialog();
        assertTrue(risk.isShowing());
        // The dialog's message is checked by its opening words only.
        assertTrue(((TextView) risk.findViewById(android.R.id.message)).getText().toString().startsWith("平台机构频道"));

        ViewGroup tabs = root.findViewById(R.id.plat_xTab);
        assertEquals("热门平台", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("中小学教育", ((TextView) tabs.getChildAt(2)).getText().toString());

        HotPlatformFragment hot = fragment(home, HotPlatformFragment.class);
        RecyclerView top = hot.getView().findViewById(R.id.hotTop_Recyclerview);
        RecyclerView list = hot.getView().findViewById(R.id.hotplatform_rv_list);
        // The first category shows 3 category tiles and 4 platforms. Clicking tile 1 replaces the
        // platforms with that category's 3.
        waitFor(() -> top.getChildCount() == 3 && list.getChildCount() == 4);
        assertEquals("启明在线课堂,星火学堂,英才口语,博思一对一,", names(list));
        top.getChildAt(1).performClick();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("书香阅读,未来编程营,小小科学家,", names(list));
        list.getChildAt(0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first platform of that category opens details with id 4.
        assertEquals(4, details.getIntExtra("id", 0));
        // A category without platforms shows an empty grid.
        top.getChildAt(2).performClick();
        waitFor(() -> list.getChildCount() == 0);

        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) root.findViewById(R.id.plat_Viewpager)).getCurrentItem());
        View school = fragment(home, EducationSchoolFragment.class).getView();
        RecyclerView schools = school.findViewById(R.id.edu_rv_list);
        // There are 6 schools before filtering. Option 3 of the form filter leaves 2 and writes
        // the chosen option into the label.
        waitFor(() -> schools.getAdapter().getItemCount() == 6);
        pick(home, school, R.id.sch_form_text, 3);
        waitFor(() -> schools.getAdapter().getItemCount() == 2);
        assertEquals("大班课", ((TextView) school.findViewById(R.id.sch_form_text)).getText().toString());
        assertEquals("星火学堂,书香阅读,", names(schools));

        // The tab's view made again, as a pager does with a page it let go of, shows its pages.
        home.getSupportFragmentManager().beginTransaction().detach(platform).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(platform).commitNow();
        waitFor(() -> texts(platform.getView()).contains("星火学堂"));
    }

    @Test
    public void evaluationsPageAndTheFourFiltersCombine() throws Exception {
        loggedIn("pw123456");
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        View root = fragment(home, EvaluatingFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.evaluating_rv_list);
        // The first page holds 10 evaluations, and one load-more makes 11.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMore(root.findViewById(R.id.eva_smartrefresh));
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // The filters combine: each pick narrows the result of the ones before it, to 3, then 2,
        // then 1 item, and the last item is checked by name.
        pick(home, root, R.id.eva_subject_text, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        pick(home, root, R.id.eva_education_text, 3);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        pick(home, root, R.id.eva_classway_text, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("乐学数学,", names(list));
        pick(home, root, R.id.eva_formt_text, 1);
        // A fourth filter that matches nothing shows the no-data image and sets the refresh layout
        // to GONE.
        waitFor(() -> root.findViewById(R.id.eva_noDataImg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.eva_smartrefresh).getVisibility());
    }
}
