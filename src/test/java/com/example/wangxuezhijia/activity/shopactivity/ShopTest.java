/*
 * Exercises the points shop against the test server for a user who has just signed in and holds 5
 * points. The shop's list, banner and points label load asynchronously, so each check waits for
 * them. A tapped good opens its details with its id, price and name as extras. The details screen
 * shows a banner and an HTML description, and leads to the exchange and confirmation dialogs and
 * to the service page. The last test checks that the quantity stops at the stock and that too few
 * points lead to the sign-in screen.
 */
package com.example.wangxuezhijia.activity.shopactivity;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.orderactivity.ExchangeShopActivity;
import com.example.wangxuezhijia.activity.otheractivity.SignActivity;
import com.example.wangxuezhijia.activity.webviewactivity.ServiceActivity;
import com.example.wangxuezhijia.utils.SpStorage;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {

    @Test
    public void shopShowsPointsBannerAndGoodsAndOpensDetails() throws Exception {
        signedIn();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        TextView points = shop.findViewById(R.id.shop_jifen_text);
        RecyclerView goods = shop.findViewById(R.id.shop_recyclerview);
        Banner banner = shop.findViewById(R.id.shop_banner);
        // Waits for all three loads together: the points text, more than one row laid out, and a
        // banner adapter.
        waitFor(() -> "可用积分：5".equals(points.getText().toString()) && goods.getChildCount() > 1
                && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(4, goods.getAdapter().getItemCount());
        // Row 1 is the notebook; tapping it must pass goodsid 2, price 20 and its name to the
        // details screen.
        TextView name = goods.getChildAt(1).findViewById(R.id.shop_hot_name);
        assertEquals("精美笔记本", name.getText().toString());
        goods.getChildAt(1).performClick();
        Intent details = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("goodsid", -1));
        assertEquals(20, details.getIntExtra("price", -1));
        assertEquals("精美笔记本", details.getStringExtra("name"));
    }

    @Test
    public void detailsShowBannerAndHtmlAndOpenExchangeAndService() throws Exception {
        signedIn();
        // The good at position 0 has two banner images, and its description is loaded with
        // loadDataWithBaseURL as text/html.
        ShopDetailsActivity details = details(0);
        assertEquals(2, ((Banner) details.findViewById(R.id.shopDetails_banner)).getAdapter().getCount());
        ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) details.findViewById(R.id.shop_web)).getLastLoadDataWithBaseURL();
        assertTrue(html.data.contains("下载后可打印的练习题"));
        assertEquals("text/html", html.mimeType);
        // The first dialog's exchange button opens a confirmation dialog showing 5 points, which
        // becomes the latest dialog; confirming it opens the exchange screen.
        details.findViewById(R.id.shop_Relative).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shop_exchange).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("5积分", ((TextView) confirm.findViewById(R.id.shop_integral_text)).getText().toString());
        confirm.findViewById(R.id.shop_sure).performClick();
        assertEquals(ExchangeShopActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        details.findViewById(R.id.shop_service_text).performClick();
        // The intent from the service link is used to build ServiceActivity, which must load the
        // bundled asset page service.html.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/service.html", shadowOf((WebView) service.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void quantityStopsAtStockAndLackingPointsLeadToSignIn() throws Exception {
        signedIn();
        // For the good at position 2, five taps on add must leave the quantity at 5 with the stock
        // toast shown last, so adding stops at that good's stock.
        ShopDetailsActivity details = details(2);
        details.findViewById(R.id.shop_Relative).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) {
            exchange.findViewById(R.id.add_image).performClick();
        }
        assertEquals("5", ((TextView) exchange.findViewById(R.id.shop_num)).getText().toString());
        assertEquals("该商品库存不足！", ShadowToast.getTextOfLatestToast());
        // Exchanging now opens a different dialog, with 5 in shop_nobefore_integral; its
        // more-points link must open the sign-in screen.
        exchange.findViewById(R.id.shop_exchange).performClick();
        Dialog lacking = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) lacking.findViewById(R.id.shop_nobefore_integral)).getText().toString());
        lacking.findViewById(R.id.more_integral_text).performClick();
        assertEquals(SignActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new user who has signed in today: 5 points. */
    private static void signedIn() throws Exception {
        // Registers a user with pass123, then posts signActivity with the token stored for that
        // user.
        loggedIn("pass123");
        post("signActivity", "token", SpStorage.getStringValue(app(), "userInfo", "token"));
    }

    /** The details of the good at a position of the shop's first row, opened from the shop, once the points show. */
    private static ShopDetailsActivity details(int position) throws Exception {
        // Builds a new shop on each call. Waiting for more rows than position ensures the row
        // exists before it is tapped, and the started intent then builds the details screen.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView goods = shop.findViewById(R.id.shop_recyclerview);
        waitFor(() -> goods.getChildCount() > position);
        goods.getChildAt(position).performClick();
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        TextView points = details.findViewById(R.id.shop_integral);
        // Waits for the points label, so callers act only after the details screen has loaded the
        // user's points.
        waitFor(() -> "当前积分：5".equals(points.getText().toString()));
        return details;
    }
}
