/*
 * Robolectric tests that drive the platform details screen against the app's server. Each test
 * logs in, opens the screen for a platform id through open, and checks what that platform shows:
 * name, score, tags, the evaluation or introduction web view, the collect toggle, the site link
 * and sharing. open builds the activity with the id extra and holds until the name text is filled,
 * so later assertions see server data. collectIcon reads which drawable resource the collect image
 * came from, so the two collect states can be told apart. Collect state and shared points live on
 * the server, so a second screen and the integral query both see what earlier clicks posted.
 */
package com.example.wangxuezhijia.activity.detailsactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends AppTest {

    /**
     * Builds, creates, starts and resumes the screen with the platform id as the "id" extra, then
     * holds until the name view has text, the sign that the details response has been bound.
     */
    private static DetailsActivity open(int id) throws Exception {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app(), DetailsActivity.class).putExtra("id", id)).setup().get();
        TextView name = details.findViewById(R.id.qing_text);
        waitFor(() -> name.getText().length() > 0);
        return details;
    }

    /**
     * Returns the resource id the collect image's background was created from; comparing it with
     * R.mipmap.weishoucang and R.mipmap.yishoucang tells uncollected from collected.
     */
    private static int collectIcon(DetailsActivity details) {
        return shadowOf(details.findViewById(R.id.details_collect_image).getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailsShowInfoTagsEvaluationsAndCollectFollowsServer() throws Exception {
        loggedIn("pw123456");
        DetailsActivity details = open(1);
        assertEquals("启明在线课堂", ((TextView) details.findViewById(R.id.qing_text)).getText().toString());
        assertEquals("评分：8分", ((TextView) details.findViewById(R.id.fen_text)).getText().toString());
        assertEquals("平台评测信息", ((TextView) details.findViewById(R.id.platform_text)).getText().toString());
        ViewGroup flow = details.findViewById(R.id.flow);
        // Platform 1 is expected to yield two tag views, with "小班教学" as the second child.
        assertEquals(2, flow.getChildCount());
        assertEquals("小班教学", ((TextView) flow.getChildAt(1)).getText().toString());
        // With evaluation data the evaluation container shows and the introduction container is
        // gone; the second test checks the opposite case for platform 2.
        assertEquals(View.VISIBLE, details.findViewById(R.id.have_fragment).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.no_fragment).getVisibility());
        WebView evaluation = details.findViewById(R.id.have_web);
        waitFor(() -> shadowOf(evaluation).getLastLoadedUrl() != null);
        // The evaluation page URL ends with the platform id and the evaluation id as query
        // parameters, both 1 here.
        assertTrue(shadowOf(evaluation).getLastLoadedUrl().endsWith("?pid=1&id=1"));

        assertEquals(R.mipmap.weishoucang, collectIcon(details));
        // The click posts to the server, so the icon is checked only after the toast shows that
        // the response arrived.
        details.findViewById(R.id.details_collect_image).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.yishoucang, collectIcon(details));
        // Opened again, the screen asks the server and shows the collected icon.
        DetailsActivity again = open(1);
        waitFor(() -> collectIcon(again) == R.mipmap.yishoucang);
        // Uncollecting goes through the first screen, whose icon is still the collected one from
        // the click above.
        details.findViewById(R.id.details_collect_image).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.weishoucang, collectIcon(details));
        // The grades 4.6 and 4.4 add up before the total is cut.
        assertEquals("评分：9分", ((TextView) open(5).findViewById(R.id.fen_text)).getText().toString());
    }

    @Test
    public void introShowsTheDetailsHtmlAndTheSiteLinkOpensAfterTheVisitRecord() throws Exception {
        loggedIn("pw123456");
        DetailsActivity details = open(2);
        assertEquals("平台简介", ((TextView) details.findViewById(R.id.platform_text)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.no_fragment).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.have_fragment).getVisibility());
        WebView intro = details.findViewById(R.id.no_web);
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("二十个线下校区"));

        details.findViewById(R.id.guan_text).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent site = shadowOf(details).getNextStartedActivity();
        assertEquals(DetailsWebviewActivity.class.getName(), site.getComponent().getClassName());
        assertTrue(site.getStringExtra("platurl").endsWith("page/plat/2"));
    }

    @Test
    public void shareReachesTheServerAndShowsItsMessage() throws Exception {
        loggedIn("pw123456");
        DetailsActivity details = open(3);
        details.findViewById(R.id.share_image).performClick();
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(platforms).clickOnItem(2);
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "分享成功,积分+10".equals(ShadowToast.getTextOfLatestToast()));
        details.findViewById(R.id.share_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        String token = com.example.wangxuezhijia.utils.SpStorage.getStringValue(app(), "userInfo", "token");
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":10"));
    }
}
