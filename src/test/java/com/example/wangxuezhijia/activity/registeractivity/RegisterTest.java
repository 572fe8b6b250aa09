/*
 * Drives registration end to end through the UI against the test API server. The path runs from
 * the login screen's register link, through the agreement dialog and phone entry, to the code
 * screen, and ends at the home pager with a stored token. The other tests check the refusals: an
 * unticked agreement, malformed or already registered phones, mismatched passwords and a wrong
 * code, each leaving no activity started. next waits for an activity start that follows a
 * background request, then takes it off the started-activity queue.
 */
package com.example.wangxuezhijia.activity.registeractivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {

    @Test
    public void registerFromTheLoginScreenOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idles the main looper so the login screen's first fragment is attached and has a view
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        Fragment page = login.getSupportFragmentManager().getFragments().get(0);
        page.getView().findViewById(R.id.login_register_text).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

        register.findViewById(R.id.user_ture_text).performClick();
        // The agreement text opens an AlertDialog; its positive button is clicked to close it
        // before the form is filled.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String phone = newPhone();
        ((EditText) register.findViewById(R.id.registerPhone_editText)).setText(phone);
        ((CheckBox) register.findViewById(R.id.register_box)).setChecked(true);
        register.findViewById(R.id.next_Text).performClick();
        // Moving on happens only after the server replies to the phone check, so the wait is
        // needed; the intent must carry the phone in the extra named phone.
        Intent toCode = next(register);
        assertEquals(phone, toCode.getStringExtra("phone"));

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, toCode).setup().get();
        assertEquals(phone, ((TextView) verify.findViewById(R.id.phoneCode_Text)).getText().toString());
        // The first code expires unused: after the minute's wait the user asks again.
        String first = ApiServer.lastCode(phone);
        // After sixty seconds of looper time newCode_Text must be enabled again; codeFails is then
        // run against that same button before the real resend.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(verify.findViewById(R.id.newCode_Text).isEnabled());
        codeFails(verify, R.id.newCode_Text);
        // The toast count is taken before the resend, so the wait below ends only on a toast shown
        // by this click and not by an earlier one.
        int toasts = ShadowToast.shownToastCount();
        verify.findViewById(R.id.newCode_Text).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        ((EditText) verify.findViewById(R.id.phoneCode_editText)).setText(ApiServer.lastCode(phone));
        ((EditText) verify.findViewById(R.id.registerPwd_EditText)).setText("pass123");
        ((EditText) verify.findViewById(R.id.registerPwd2_EditText)).setText("pass123");
        // The code typed is read from the server after the resend, so it is the newest code issued
        // for this phone.
        verify.findViewById(R.id.accomplish_Text).performClick();

        assertEquals(HomePagerActivity.class.getName(), next(verify).getComponent().getClassName());
        // A finished registration must leave a non-empty token and the phone as loginName in
        // userInfo, and the same phone and password must then log in through the API.
        assertFalse(SpStorage.getStringValue(verify, "userInfo", "token").isEmpty());
        assertEquals(phone, SpStorage.getStringValue(verify, "userInfo", "loginName"));
        assertTrue(post("user/login", "userName", phone, "password", "pass123").contains("success"));
    }

    @Test
    public void registerRefusesBadPhonesRegisteredPhonesAndAnUntickedAgreement() throws Exception {
        // Built without an intent, so no phone extra is supplied.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.registerPhone_editText);
        phone.setText(newPhone());
        // The agreement box is still unticked, so this click must be refused with the agreement
        // toast even though the phone is new.
        register.findViewById(R.id.next_Text).performClick();
        assertEquals("请先同意用户协议，才可进行注册", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.register_box)).setChecked(true);
        // Three malformed numbers: ten digits, eleven digits beginning 12, and twelve digits. Each
        // must give the format toast, and the number is the assertion message so a failure names
        // it.
        for (String bad : new String[]{"1391234567", "12912345678", "139123456789"}) {
            phone.setText(bad);
            register.findViewById(R.id.next_Text).performClick();
            assertEquals(bad, "您输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        }
        // loggedIn returns a phone that is already registered. The refusal comes from the server
        // and arrives asynchronously, hence the wait.
        phone.setText(loggedIn("pass123"));
        register.findViewById(R.id.next_Text).performClick();
        waitFor(() -> "您的手机号已经注册过，请勿重复注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeOrTwoDifferentPasswordsRegisterNothing() throws Exception {
        String phone = newPhone();
        // Asks the server for a code directly, so the code screen can be opened with a code
        // already issued and no earlier screen involved.
        post("sms/phoneCode", "mobileNo", phone);
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                new Intent(app(), VerifyCodeActivity.class).putExtra("phone", phone)).setup().get();
        ((EditText) verify.findViewById(R.id.phoneCode_editText)).setText(ApiServer.lastCode(phone));
        ((EditText) verify.findViewById(R.id.registerPwd_EditText)).setText("pass123");
        ((EditText) verify.findViewById(R.id.registerPwd2_EditText)).setText("pass124");
        // Mismatched passwords are refused on the screen itself, so the toast is checked at once
        // without waiting.
        verify.findViewById(R.id.accomplish_Text).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        // Chooses a six-digit code that must differ from the issued one: 000000, or 111111 when
        // 000000 is the real code.
        String wrong = ApiServer.lastCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) verify.findViewById(R.id.phoneCode_editText)).setText(wrong);
        ((EditText) verify.findViewById(R.id.registerPwd2_EditText)).setText("pass123");
        verify.findViewById(R.id.accomplish_Text).performClick();
        waitFor(() -> "验证码错误系统异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
        // A checkPhone reply containing data 0 is what this test accepts as proof that the phone
        // was not registered.
        assertTrue(post("user/checkPhone", "mobileNo", phone).contains("\"data\":0"));
    }

    /**
     * Waits with peek, which leaves the queue untouched, then takes the intent with get so a later
     * call sees the following start.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
