/*
 * Tests the collection list. A platform collected on the details screen shows in the list and
 * opens details; after being uncollected it leaves on a refresh, and it comes back when collected
 * again. The second test collects 21 platforms through the server and pages through them ten at a
 * time, opening the last row of page two. It deletes the first row after a confirm dialog, then
 * pages again to check that each remaining row shows once. names binds every adapter position into
 * a new view holder, so it reads rows that are off screen as well.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.utils.SpStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.loadMore;
import static com.example.wangxuezhijia.Views.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CollectListActivityTest extends AppTest {


    /**
     * Each call builds a new instance, so its list loads from the server as it is at that time.
     */
    private static CollectListActivity openList() {
        return Robolectric.buildActivity(CollectListActivity.class).setup().get();
    }

    /** The names of all the list's rows, each as the adapter binds it. */
    private static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per position reads rows whether or not they are attached; each name
            // gets a trailing comma, which callers split on.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            s.append(((TextView) row.itemView.findViewById(R.id.collectList_name)).getText()).append(',');
        }
        return s.toString();
    }

    @Test
    public void platformCollectedInDetailsIsListedOpensAndLeavesWhenUncollected() throws Exception {
        loggedIn("pw123456");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app(), DetailsActivity.class).putExtra("id", 5)).setup().get();
        details.findViewById(R.id.details_collect_image).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        CollectListActivity collect = openList();
        RecyclerView list = collect.findViewById(R.id.collectList_Recyclerview);
        // Only platform 5 is collected, so exactly one row is attached.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("未来编程营,", names(list));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("id", 0));

        // Back on the list after un-collecting, a refresh empties it; collecting again brings the row back.
        SmartRefreshLayout refresh = collect.findViewById(R.id.collectRefresh);
        // The details screen from the start is still alive and toggles the platform back to
        // uncollected.
        details.findViewById(R.id.details_collect_image).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The pull refresh makes the list query the server again, and only then does it show the
        // empty view.
        pull(refresh, true);
        waitFor(() -> collect.findViewById(R.id.collect_gone_text).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        details.findViewById(R.id.details_collect_image).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, collect.findViewById(R.id.collect_gone_text).getVisibility());
    }

    @Test
    public void pagesKeepEveryRowAndADeleteAsksFirstThenListsEachRowLeftOnce() throws Exception {
        loggedIn("pw123456");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        // Collecting pids 1 to 21 directly on the server gives three pages: ten, ten and one.
        for (int pid = 1; pid <= 21; pid++) {
            post("user/operation/userCollect", "pid", "" + pid, "token", token);
        }
        CollectListActivity collect = openList();
        RecyclerView list = collect.findViewById(R.id.collectList_Recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = collect.findViewById(R.id.collectRefresh);
        // Loading more appends page 2, so the adapter holds 20 and page 3's single row is not
        // loaded yet.
        loadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, collect.findViewById(R.id.collect_gone_text).getVisibility());

        // the newest collection comes first, so the last row of page 2 is the second one collected
        list.scrollToPosition(19);
        // Idling the main looper lets the scroll lay out the row before its holder is looked up.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(19).itemView.performClick();
        // Newest first, positions 0 to 19 hold pids 21 down to 2.
        assertEquals(2, shadowOf(collect).getNextStartedActivity().getIntExtra("id", 0));

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Position 0 holds pid 21; the long click opens a confirm dialog instead of deleting at
        // once.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The trailing comma holds the match to exactly pid 21.
        assertFalse(post("user/operation/userCollectList", "token", token).contains("\"pid\":21,"));
        // The list starts again from page 1; paging to the end, past an empty page, shows each row left once.
        loadMore(refresh);
        // With pid 21 gone, 20 remain: the first load brings pids 10 to 1 and the second returns
        // nothing.
        loadMore(refresh);
        String[] rows = names(list).split(",");
        assertEquals(20, rows.length);
        // The set of names is the same size as the array only when no row repeats.
        assertEquals(20, new HashSet<>(Arrays.asList(rows)).size());
        // Checked over every bound position, not only the attached rows.
        assertFalse(names(list).contains("棋艺小站"));
    }
}
