/*
 * Tests the order list. It starts empty with its no-orders view, and after orders are placed
 * straight on the server, a pull down lists the first page of ten, newest first, with different
 * icons for real and virtual goods. The test then scrolls to check that only the expanded order
 * keeps its details shown as rows are rebound. It loads the eleventh order as a second page and
 * checks that an empty third page keeps the rows and leaves the empty view hidden.
 */
package com.example.wangxuezhijia.activity.orderactivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.utils.SpStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.example.wangxuezhijia.Views.loadMore;
import static com.example.wangxuezhijia.Views.pull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends AppTest {

    @Test
    public void ordersShowNewestFirstTenAPageWithRealAndVirtualGoodsApart() throws Exception {
        loggedIn("pass123");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> orders.findViewById(R.id.order_gone_text).getVisibility() == View.VISIBLE);
        // Sign-in, the first child and five shares earn 25 + 5 × 10 = 75 points, enough for ten
        // virtual goods at 5 and one real good at 20, 70 in all.
        post("signActivity", "token", token);
        post("userInfo/addChildren", "token", token, "name", "小明");
        for (int pid = 1; pid <= 5; pid++) {
            post("user/operation/userShare", "token", token, "pid", String.valueOf(pid));
        }
        // Made on the user's other device: ten of the virtual good, then the real one to an address.
        for (int i = 0; i < 10; i++) {
            post("goods/buyGoods", "token", token, "goodsId", "1", "num", "1", "price", "5");
        }
        post("user/operation/addAddress", "token", token, "recipients", "张三", "mobilNo", "13800000000", "address", "北京市", "detailAddress", "一号院");
        // The regex keeps only the digits of an aid in the response; with one address there is
        // just one aid to match.
        String aid = post("user/operation/userDeliveryAddressList", "token", token).replaceAll(".*\"aid\":\"(\\d+)\".*", "$1");
        post("goods/buyGoods", "token", token, "goodsId", "2", "num", "1", "aid", aid, "price", "20");

        // Pulled down once the orders exist, the screen lists them and hides the "no orders" image.
        RecyclerView list = orders.findViewById(R.id.order_recyclerview);
        pull((SmartRefreshLayout) list.getParent(), true);
        waitFor(() -> list.getChildCount() > 1);
        // Eleven orders exist but only ten arrive, one page.
        assertEquals(10, list.getAdapter().getItemCount());
        // The real good, bought last, comes first, ahead of the virtual ones.
        View real = list.getChildAt(0), virtual = list.getChildAt(1);
        assertEquals("精美笔记本", ((TextView) real.findViewById(R.id.order_name)).getText().toString());
        assertEquals("张三", ((TextView) real.findViewById(R.id.consignee)).getText().toString());
        assertEquals(R.mipmap.shiwu, shadowOf(real.findViewById(R.id.shop_style).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.xuni, shadowOf(virtual.findViewById(R.id.shop_style).getBackground()).getCreatedFromResId());

        // Scrolled through, only the order that was expanded shows its details.
        real.findViewById(R.id.show_RR).performClick();
        for (int step = 0; step < 6; step++) {
            list.scrollBy(0, 150);
            for (int i = 0; i < list.getChildCount(); i++) {
                View order = list.getChildAt(i);
                assertEquals(list.getChildAdapterPosition(order) == 0 ? View.VISIBLE : View.GONE, order.findViewById(R.id.details_RR).getVisibility());
            }
        }
        loadMore((SmartRefreshLayout) list.getParent());
        // The second page adds the oldest, eleventh order.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Past the end an empty page comes back, and the orders stay without the "no orders" image.
        loadMore((SmartRefreshLayout) list.getParent());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.GONE, orders.findViewById(R.id.order_gone_text).getVisibility());
    }

}
