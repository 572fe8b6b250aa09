/*
 * Tests exchanging a shop good for points end to end against the server. withPoints earns the
 * balance through server calls, the details screen opens the exchange screen through two dialogs,
 * and that screen finishes into either the success screen or the failure screen with a toast.
 * details opens a good with the extras the shop passes and holds until the points label shows the
 * expected balance. exchange clicks through the dialogs and builds the confirm screen, and refused
 * clicks exchange and checks the failure screen and toast. Stock, points and orders are read back
 * with post to confirm each outcome.
 */
package com.example.wangxuezhijia.activity.orderactivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.addressactivity.AddressActivity;
import com.example.wangxuezhijia.activity.shopactivity.ShopDetailsActivity;
import com.example.wangxuezhijia.utils.SpStorage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExchangeTest extends AppTest {

    @Test
    public void exchangeToPickedAddressTakesPointsAndStock() throws Exception {
        // Two shares give 25 + 2 × 10 = 45 points, the balance details waits for below.
        String token = withPoints(2);
        address(token, "张三");
        address(token, "李四");
        // Stock is read before exchanging so the later checks can expect one, then two, fewer.
        int stock = goods(2).get("inventory").getAsInt();
        ActivityController<ShopDetailsActivity> details = details(2, 45);
        ExchangeShopActivity exchange = exchange(details.get());
        TextView name = exchange.findViewById(R.id.area_name);
        // The screen starts on 张三, the first address added, before the picker switches it.
        waitFor(() -> "张三".equals(name.getText().toString()));

        exchange.findViewById(R.id.area_relative).performClick();
        Intent pick = shadowOf(exchange).getNextStartedActivity();
        // A target extra of 1 opens the address screen for picking; tapping a row finishes it, and
        // the name on the exchange screen changes at once.
        assertEquals(1, pick.getIntExtra("target", 0));
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        LinearLayout list = address.findViewById(R.id.address_list);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertTrue(address.isFinishing());
        assertEquals("李四", name.getText().toString());

        exchange.findViewById(R.id.exchange_rr).performClick();
        waitFor(exchange::isFinishing);
        Intent done = shadowOf(exchange).getNextStartedActivity();
        assertEquals(ExchangeSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The details screen still open behind shows the lowered stock, matching the server.
        assertEquals("库存：" + (stock - 1), ((TextView) details.get().findViewById(R.id.shop_details_inventory)).getText().toString());
        assertEquals(stock - 1, goods(2).get("inventory").getAsInt());
        // 45 points minus the good's price leaves 25, so good 2 costs 20, the price the direct
        // purchases below post.
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":25"));
        assertTrue(post("orderList", "token", token).contains("李四"));

        ExchangeSuccessActivity success = Robolectric.buildActivity(ExchangeSuccessActivity.class, done).setup().get();
        // The success screen takes the exchange posted before it started and stores the stock left.
        assertEquals(String.valueOf(stock - 1), SpStorage.getStringValue(app(), "exchangShopDetailsBean", "shopInventory"));
        success.findViewById(R.id.success_details_btn).performClick();
        Intent back = shadowOf(success).getNextStartedActivity();
        // The details on the back stack take the intent, as their launch mode says.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        details.newIntent(back).resume();
        assertEquals("精美笔记本", ((TextView) details.get().findViewById(R.id.shop_details_name)).getText().toString());
        success.findViewById(R.id.look_order_btn).performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // A second exchange on the same page starts from the stock shown.
        ExchangeShopActivity again = exchange(details.get());
        TextView againName = again.findViewById(R.id.area_name);
        waitFor(() -> "张三".equals(againName.getText().toString()));
        again.findViewById(R.id.exchange_rr).performClick();
        waitFor(again::isFinishing);
        assertEquals("库存：" + (stock - 2), ((TextView) details.get().findViewById(R.id.shop_details_inventory)).getText().toString());
        assertEquals(stock - 2, goods(2).get("inventory").getAsInt());
    }

    @Test
    public void exchangeWithoutAddressOrEnoughPointsIsRefused() throws Exception {
        // With no shares the user has 25 points, enough at first for the good priced 20.
        String token = withPoints(0);
        ShopDetailsActivity details = details(2, 25).get();
        ExchangeShopActivity exchange = exchange(details);
        View none = exchange.findViewById(R.id.area_detault_relative);
        // With no address the screen shows its no-address view, and the exchange is refused for
        // the address before points matter.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        refused(exchange, "请选择收货地址");

        // Meanwhile the user's other device adds an address and spends the points.
        address(token, "张三");
        // The direct purchase spends 20 of the 25 points, leaving 5, while the details screen was
        // opened showing 25.
        post("goods/buyGoods", "token", token, "goodsId", "2", "num", "1", "aid", defaultAid(token), "price", "20");
        exchange = exchange(details);
        TextView name = exchange.findViewById(R.id.area_name);
        waitFor(() -> "张三".equals(name.getText().toString()));
        // The exchange screen is rebuilt from the same details, and the server now refuses for
        // points; the balance stays 5, so the refusal took nothing.
        refused(exchange, "积分不足");
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":5"));
    }

    @Test
    public void exchangeRefusedWhenStockRanOut() throws Exception {
        // Eight shares give 25 + 80 = 105 points, enough for good 4 at a price of 100.
        String token = withPoints(8);
        address(token, "张三");
        ActivityController<ShopDetailsActivity> details = details(4, 105);
        assertEquals("库存：1", ((TextView) details.get().findViewById(R.id.shop_details_inventory)).getText().toString());
        ExchangeShopActivity exchange = exchange(details.get());
        // The last one goes to the user's other device first.
        post("goods/buyGoods", "token", token, "goodsId", "4", "num", "1", "aid", defaultAid(token), "price", "100");
        Intent failed = refused(exchange, "库存不足");
        assertEquals(0, goods(4).get("inventory").getAsInt());
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":5"));
        ExchangeFailtureActivity failure = Robolectric.buildActivity(ExchangeFailtureActivity.class, failed).setup().get();
        failure.findViewById(R.id.failture_details_btn).performClick();
        assertEquals(ShopDetailsActivity.class.getName(), shadowOf(failure).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new user with the points of today's sign-in, the first child and sharing some platforms: 25 + 10 each. */
    private static String withPoints(int shares) throws Exception {
        loggedIn("pass123");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        post("signActivity", "token", token);
        post("userInfo/addChildren", "token", token, "name", "小明");
        // pid starts at 1 so each share is for a different platform; a count of 0 skips the loop.
        for (int pid = 1; pid <= shares; pid++) {
            post("user/operation/userShare", "token", token, "pid", String.valueOf(pid));
        }
        return token;
    }

    /**
     * All contact fields are fixed and only the recipient name varies, which is how the tests tell
     * addresses apart.
     */
    private static void address(String token, String recipients) throws Exception {
        post("user/operation/addAddress", "token", token, "recipients", recipients, "mobilNo", "13800000000",
                "address", "北京市", "detailAddress", "一号院", "status", "0");
    }

    /**
     * Reads the aid of the user's delivery address from the response's data object, for posting a
     * direct purchase.
     */
    private static String defaultAid(String token) throws Exception {
        return JsonParser.parseString(post("user/operation/userDeliveryAddress", "token", token))
                .getAsJsonObject().getAsJsonObject("data").get("aid").getAsString();
    }

    /**
     * Posts for the goods list on every call, so stock is current, and returns the good with that
     * id; an unknown id fails the test.
     */
    private static JsonObject goods(int goodsId) throws Exception {
        for (JsonElement g : JsonParser.parseString(post("goods/list")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                return g.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods " + goodsId);
    }

    /** The details of a good as the shop opens them, once they show the user's points. */
    private static ActivityController<ShopDetailsActivity> details(int goodsId, int points) throws Exception {
        // The extras are filled from the server's copy of the good, so the screen starts with
        // current stock and price.
        JsonObject g = goods(goodsId);
        Intent intent = new Intent(app(), ShopDetailsActivity.class).putExtra("goodsid", goodsId)
                .putExtra("name", g.get("name").getAsString()).putExtra("price", g.get("price").getAsInt())
                .putExtra("inventory", g.get("inventory").getAsInt()).putExtra("details", g.get("details").getAsString())
                .putExtra("images", g.get("images").getAsString());
        // The controller is returned rather than the activity so a caller can later deliver a new
        // intent and resume it.
        ActivityController<ShopDetailsActivity> details = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup();
        TextView shown = details.get().findViewById(R.id.shop_integral);
        waitFor(() -> ("当前积分：" + points).equals(shown.getText().toString()));
        return details;
    }

    /** Exchanges one of the good through the two dialogs and opens the confirming screen. */
    private static ExchangeShopActivity exchange(ShopDetailsActivity details) {
        // This click opens a dialog whose exchange button opens a second one; each lookup takes
        // the latest dialog, so the clicks must come in this order.
        details.findViewById(R.id.shop_Relative).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shop_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shop_sure).performClick();
        // The confirm screen is built from the intent the details screen started.
        return Robolectric.buildActivity(ExchangeShopActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    private static Intent refused(ExchangeShopActivity exchange, String why) throws InterruptedException {
        exchange.findViewById(R.id.exchange_rr).performClick();
        // A refusal also finishes the screen, so the wait matches the success case; the started
        // intent and the toast tell them apart.
        waitFor(exchange::isFinishing);
        Intent failed = shadowOf(exchange).getNextStartedActivity();
        assertEquals(ExchangeFailtureActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(why, ShadowToast.getTextOfLatestToast());
        return failed;
    }
}
