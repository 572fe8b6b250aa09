/*
 * Tests changing a user's phone across two screens. The old phone is confirmed by a code, and the
 * intent from that screen opens the new-phone screen, where the new phone is confirmed by a second
 * code. On success the loginName in userInfo becomes the new phone, and only the new phone logs in
 * with the unchanged password. A wrong code or an already registered new phone stops the flow.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePhoneTest extends AppTest {

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for a code on the screen and waits until it is sent. */
    private static void askCode(Activity a, int button) throws InterruptedException {
        // Counting toasts first makes the wait end on this click's toast. That toast must then be
        // the sent message, so a failure toast fails the assertion instead of being waited past.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("已成功发送验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOldPhoneThenTheNewOneByCodeChangeTheLogin() throws Exception {
        String phone = loggedIn("pass123");
        UpdatePhoneActivity old = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        fill(old, R.id.oldphone_edittext, phone);
        // codeFails is run against the code button before the real request, which must still
        // succeed.
        codeFails(old, R.id.getCode_Text);
        askCode(old, R.id.getCode_Text);
        fill(old, R.id.updateCode_editText, ApiServer.lastCode(phone));
        old.findViewById(R.id.updateNext_Text).performClick();
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent next = shadowOf(old).getNextStartedActivity();

        NewPhoneActivity fresh = Robolectric.buildActivity(NewPhoneActivity.class, next).setup().get();
        String newPhone = newPhone();
        fill(fresh, R.id.newphone_edittext, newPhone);
        codeFails(fresh, R.id.getNewCode_Text);
        askCode(fresh, R.id.getNewCode_Text);
        fill(fresh, R.id.newCode_editText, ApiServer.lastCode(newPhone));
        fresh.findViewById(R.id.newNext_Text).performClick();
        // Waits for the new-phone screen to finish before reading the intent it started.
        waitFor(fresh::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        assertEquals(newPhone, SpStorage.getStringValue(fresh, "userInfo", "loginName"));
        assertTrue(post("user/login", "userName", newPhone, "password", "pass123").contains("success"));
        // The old phone must be gone from the server: logging in with it reports that the phone is
        // not registered.
        assertTrue(post("user/login", "userName", phone, "password", "pass123").contains("该手机号未注册"));
    }

    @Test
    public void aWrongCodeOrARegisteredNewPhoneIsRefused() throws Exception {
        // Registers two users. phone, registered last, is the one being changed, and other serves
        // as an already registered number to offer as the new phone.
        String other = loggedIn("pass123");
        String phone = loggedIn("pass123");
        UpdatePhoneActivity old = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        fill(old, R.id.oldphone_edittext, phone);
        askCode(old, R.id.getCode_Text);
        // Must differ from the issued code: 000000, or 111111 when 000000 is the real code.
        fill(old, R.id.updateCode_editText, ApiServer.lastCode(phone).equals("000000") ? "111111" : "000000");
        old.findViewById(R.id.updateNext_Text).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());

        // Built without an intent from the old-phone screen. The refusal comes from the server's
        // registered-phone check, so its toast is awaited.
        NewPhoneActivity fresh = Robolectric.buildActivity(NewPhoneActivity.class).setup().get();
        fill(fresh, R.id.newphone_edittext, other);
        fresh.findViewById(R.id.getNewCode_Text).performClick();
        waitFor(() -> "您的手机号已经注册过，请勿重复注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
