/*
 * Checks the home screen's "my" tab in one test. It covers the stored profile and points, a
 * pull-to-refresh of the points, the rows that open other screens, and the hotline call with its
 * phone permission. Setup stores a nickname and posts a sign-in with the stored token, and a share
 * is posted later. The points therefore move from 5 to 15, the share adding 10. The test ends by
 * letting a pending refresh run after the activity is destroyed.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.messageactivity.MessageActivity;
import com.example.wangxuezhijia.activity.orderactivity.OrderListActivity;
import com.example.wangxuezhijia.activity.otheractivity.CollectListActivity;
import com.example.wangxuezhijia.activity.otheractivity.DisCloseActivity;
import com.example.wangxuezhijia.activity.otheractivity.IntegralRecordActivity;
import com.example.wangxuezhijia.activity.otheractivity.InviteFriendsActivity;
import com.example.wangxuezhijia.activity.otheractivity.SetActivity;
import com.example.wangxuezhijia.activity.otheractivity.SignActivity;
import com.example.wangxuezhijia.activity.otheractivity.UserFeedbackActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.activity.webviewactivity.ServiceActivity;
import com.example.wangxuezhijia.utils.SpStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTest {

    /**
     * Reads the text of a TextView under root; a ClassCastException follows if the id is not a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsTheStoredUserAndPointsRefreshesOpensEachRowAndCallsTheHotline() throws Exception {
        String phone = loggedIn("pw123456");
        // The token stored under userInfo is sent with the server posts, so they count for the
        // logged-in user.
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        SpStorage.setStringValue(app(), "userInfo", "nickname", "小明");
        post("signActivity", "token", token);
        ActivityController<HomePagerActivity> screen = Robolectric.buildActivity(HomePagerActivity.class).setup();
        HomePagerActivity home = screen.get();
        home.findViewById(R.id.my_RR).performClick();
        // The last MyFragment among the activity's fragments gives the root. If there is none,
        // root stays null and the first text read fails. Copying it into my gives the lambdas an
        // effectively final variable.
        View root = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) root = f.getView();
        }
        View my = root;
        assertEquals("小明", text(my, R.id.my_name));
        assertEquals(phone, text(my, R.id.my_mobile));
        waitFor(() -> text(my, R.id.my_integral).equals("当前积分：5"));

        post("user/operation/userShare", "token", token, "pid", "1");
        SmartRefreshLayout refresh = my.findViewById(R.id.my_refresh);
        // A press at y 100 and a release at y 400 on the refresh layout start the refresh. The
        // looper is then run one second ahead so the refresh's delayed work runs.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> text(my, R.id.my_integral).equals("当前积分：15"));

        // rows and screens are parallel arrays of 10, and clicking rows[i] must start screens[i].
        // Each getNextStartedActivity call consumes one intent, so each check sees only the click
        // just made.
        int[] rows = {R.id.integralOrder_rl, R.id.integralRecord_rl, R.id.collect_rl, R.id.invite_rl, R.id.disclose_rl,
                R.id.feedback_rl, R.id.my_service, R.id.my_sign, R.id.my_set, R.id.my_message};
        Class<?>[] screens = {OrderListActivity.class, IntegralRecordActivity.class, CollectListActivity.class,
                InviteFriendsActivity.class, DisCloseActivity.class, UserFeedbackActivity.class, ServiceActivity.class,
                SignActivity.class, SetActivity.class, MessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        my.findViewById(R.id.contactUs_rl).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The call asks for the phone permission first and is made once it is granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, ask.requestedPermissions);
        // The grant is recorded on the shadow application before the result callback, so the code
        // that places the call finds the permission held.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0100", call.getDataString());

        // A refresh whose second has not passed when the screen closes does not run after it.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400, 0));
        // No assertion follows: the test fails only if running the second of delayed work after
        // destroy throws.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
