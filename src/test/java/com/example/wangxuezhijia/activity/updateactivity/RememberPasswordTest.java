/*
 * Tests resetting a forgotten password by SMS code on the screen reached from the login fragment.
 * For a registered phone a code is sent, and afterwards the new password logs in while the old one
 * is refused. An unregistered phone gets no code, and mismatched passwords or a wrong code change
 * nothing. Each test sets screen before fill uses it.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.content.Intent;
import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RememberPasswordTest extends AppTest {

    private RememberPasswordActivity screen;

    private void fill(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPasswordByCodeReplacesTheOldOne() throws Exception {
        String phone = loggedIn("old123");
        // Empties userInfo after registering, so the phone exists on the server while nothing is
        // stored on the device.
        SpStorage.setTableValueToEmpty(app(), "userInfo");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        login.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rememberPassword_Text).performClick();
        screen = Robolectric.buildActivity(RememberPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        fill(R.id.rememberPhone_editText, phone);
        // codeFails is run against the code button first; the real request after it must end with
        // the sent toast.
        codeFails(screen, R.id.rememberNewCode_Text);
        screen.findViewById(R.id.rememberNewCode_Text).performClick();
        waitFor(() -> "已成功发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server after the send, so it matches the newest one issued.
        fill(R.id.rememberPhoneCode_editText, ApiServer.lastCode(phone));
        fill(R.id.rememberRegisterPwd_EditText, "new123");
        fill(R.id.rememberRegisterPwd2_EditText, "new123");
        screen.findViewById(R.id.rememberAccomplish_Text).performClick();
        // The login screen opens only after the server replies, so the test peeks for it before
        // taking it from the queue.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(post("user/login", "userName", phone, "password", "new123").contains("success"));
        assertTrue(post("user/login", "userName", phone, "password", "old123").contains("密码错误"));
    }

    @Test
    public void anUnregisteredPhoneGetsNoCodeAndAWrongCodeChangesNothing() throws Exception {
        screen = Robolectric.buildActivity(RememberPasswordActivity.class).setup().get();
        String stranger = newPhone();
        fill(R.id.rememberPhone_editText, stranger);
        screen.findViewById(R.id.rememberNewCode_Text).performClick();
        waitFor(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // No code was issued for the unregistered phone, so lastCode returns null.
        assertNull(ApiServer.lastCode(stranger));

        String phone = loggedIn("old123");
        // The code is requested through the API here, so the screen's own button plays no part in
        // this half.
        post("sms/phoneCode", "mobileNo", phone);
        fill(R.id.rememberPhone_editText, phone);
        // Must differ from the issued code: 000000, or 111111 when 000000 is the real code.
        fill(R.id.rememberPhoneCode_editText, ApiServer.lastCode(phone).equals("000000") ? "111111" : "000000");
        fill(R.id.rememberRegisterPwd_EditText, "new123");
        fill(R.id.rememberRegisterPwd2_EditText, "new124");
        screen.findViewById(R.id.rememberAccomplish_Text).performClick();
        // The mismatch is caught on the screen, so its toast is checked at once.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        fill(R.id.rememberRegisterPwd2_EditText, "new123");
        screen.findViewById(R.id.rememberAccomplish_Text).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The old password still logs in, which shows the wrong code changed nothing.
        assertTrue(post("user/login", "userName", phone, "password", "old123").contains("success"));
    }
}
