/*
 * Robolectric tests of SMS login. They switch LoginActivity to its quick-login tab, check that the
 * next button's colour follows the phone field, and request a code. The intent that opens
 * QuickLoginActivity carries the phone as "mobileQuick", and the code read back with
 * ApiServer.lastCode is typed there to reach HomePagerActivity. A second test covers an
 * unregistered phone and a wrong code.
 */
package com.example.wangxuezhijia.fragment.loginfragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.activity.loginactivity.QuickLoginActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class QuickLoginTest extends AppTest {

    /** Page 1 of the login screen, reached through its tab. */
    private View quickPage(LoginActivity login) {
        // The first idle finishes the activity's startup work before the tab click, and the second
        // lets the tab switch run before fragment 1 is read.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.quickLogin_Text).performClick();
        ShadowLooper.idleMainLooper();
        return login.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /**
     * The button's background must be a ColorDrawable, otherwise the cast throws.
     */
    private static int colour(View button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void smsLoginSendsACodeAndTheCodeOpensHome() throws Exception {
        String phone = loggedIn("pass123");
        SpStorage.setTableValueToEmpty(app(), "userInfo");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = quickPage(login);
        View next = page.findViewById(R.id.nextLogin_Button);
        EditText phoneText = page.findViewById(R.id.loginPhone_EditText);
        // This is the colour with the phone field empty. It is checked again after the field is
        // cleared.
        int idle = colour(next);
        phoneText.setText(phone);
        // There is no looper idling between setText and this check, so the colour change must
        // happen at once.
        assertEquals(login.getColor(R.color.loginBlue), colour(next));
        next.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(login).getNextStartedActivity();
        assertEquals(phone, toCode.getStringExtra("mobileQuick"));
        phoneText.setText("");
        assertEquals(idle, colour(next));

        // Built from the captured intent, so the activity receives the same mobileQuick extra the
        // login page sent.
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, toCode).setup().get();
        ((EditText) quick.findViewById(R.id.quickCode_EditText)).setText(ApiServer.lastCode(phone));
        quick.findViewById(R.id.quickLogin_Button).performClick();
        waitFor(() -> shadowOf(quick).peekNextStartedActivity() != null);
        assertEquals(HomePagerActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, SpStorage.getStringValue(quick, "userInfo", "loginName"));
        String token = SpStorage.getStringValue(quick, "userInfo", "token");
        // The stored token is sent straight to userInfo/integral. A "success" answer shows the
        // server accepts the token this login saved.
        assertEquals(true, post("userInfo/integral", "token", token).contains("success"));
    }

    @Test
    public void anUnregisteredPhoneGetsNoCodeAndAWrongCodeIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = quickPage(login);
        String stranger = newPhone();
        ((EditText) page.findViewById(R.id.loginPhone_EditText)).setText(stranger);
        page.findViewById(R.id.nextLogin_Button).performClick();
        waitFor(() -> "该手机号未注册，无法获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        // A null code shows that no code was sent for the unregistered phone.
        assertNull(ApiServer.lastCode(stranger));

        String phone = loggedIn("pass123");
        // Requests a code directly, without the login page, so the quick-login activity can be
        // tested on its own with a hand-made intent.
        post("sms/phoneCode", "mobileNo", phone);
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class,
                new Intent(app(), QuickLoginActivity.class).putExtra("mobileQuick", phone)).setup().get();
        // This picks a code that cannot match the one sent. If the sent code is "000000", "111111"
        // is typed, and in every other case "000000" is typed.
        String wrong = ApiServer.lastCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) quick.findViewById(R.id.quickCode_EditText)).setText(wrong);
        quick.findViewById(R.id.quickLogin_Button).performClick();
        waitFor(() -> "验证码错误登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(quick).getNextStartedActivity());
    }
}
