/*
 * Tests of the points-record screen. The account earns and spends points through direct server
 * calls, then the screen's balance, its newest-first rows and its exchange link to the shop are
 * checked. Paging is driven through the SmartRefreshLayout helpers until a page comes back empty,
 * and a pull-down refresh must clear that ended state.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.shopactivity.ShopActivity;
import com.example.wangxuezhijia.utils.SpStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.example.wangxuezhijia.Views.ended;
import static com.example.wangxuezhijia.Views.loadMore;
import static com.example.wangxuezhijia.Views.pull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class IntegralRecordActivityTest extends AppTest {


    /**
     * Reads the amount and the description of the row at an adapter position as "amount
     * description". The holder must already be laid out, since findViewHolderForAdapterPosition
     * returns null for a position with no bound view.
     */
    private static String row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.integral_detail)).getText() + " "
                + ((TextView) item.findViewById(R.id.integral_shuoming)).getText();
    }

    @Test
    public void balanceAndHistoryAddUpSignInSharesAndSpendingAndLinkToTheShop() throws Exception {
        loggedIn("pw123456");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        // Three server calls in this order build the history: sign-in +5, buying goods 1 for -5,
        // and sharing item 1 for +10, so the balance is 5 - 5 + 10 = 10.
        post("signActivity", "token", token);
        post("goods/buyGoods", "token", token, "goodsId", "1", "num", "1");
        post("user/operation/userShare", "token", token, "pid", "1");
        IntegralRecordActivity record = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.integral_Recyclerview);
        // Waiting on the child count lets the list's fetch arrive; the three rows then read newest
        // first, the reverse of the posting order.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("10", ((TextView) record.findViewById(R.id.price_text)).getText().toString());
        assertEquals("+10 分享启明在线课堂", row(list, 0));
        assertEquals("-5 兑换电子学习资料包", row(list, 1));
        assertEquals("+5 每日签到", row(list, 2));

        // The exchange label must start the shop screen; Robolectric records the started intent
        // instead of launching it.
        record.findViewById(R.id.duihuan_text).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingPastTheLastPageKeepsTheHistory() throws Exception {
        loggedIn("pw123456");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        post("signActivity", "token", token);
        // One sign-in plus ten shares with distinct pids make eleven records, so the first page
        // shows ten and one is left for the next page.
        for (int pid = 1; pid <= 10; pid++) {
            post("user/operation/userShare", "token", token, "pid", "" + pid);
        }
        IntegralRecordActivity record = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.integral_Recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = record.findViewById(R.id.integral_refresh);
        // Loading more fetches page 2, which holds the single remaining record.
        loadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        loadMore(refresh);
        // The empty page 3 ends the list; a refresh starts it again.
        waitFor(() -> ended(refresh));
        // The empty page must neither clear nor duplicate the loaded rows, and the empty-state
        // view stays hidden because records exist.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.GONE, record.findViewById(R.id.integral_gone).getVisibility());
        // The list is scrolled far up first, so the refresh layout is at its top for the pull
        // gesture.
        list.scrollBy(0, -100000);
        pull(refresh, true);
        waitFor(() -> !ended(refresh));
    }
}
