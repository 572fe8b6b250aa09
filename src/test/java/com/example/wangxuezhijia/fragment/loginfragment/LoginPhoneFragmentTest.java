/*
 * Robolectric tests of the password login page of LoginActivity. Each test opens the activity,
 * fills the phone and password fields on its first fragment's view and clicks login. It then
 * checks the activity that was started, the latest toast and the values stored in the "userInfo"
 * preference table.
 */
package com.example.wangxuezhijia.fragment.loginfragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPhoneFragmentTest extends AppTest {

    /**
     * Both fields are set only by open(), so logIn() must not run before open() in a test.
     */
    private LoginActivity login;
    private View page;

    /**
     * Runs the activity through setup and idles the main looper so queued work is done before the
     * fragment list is read. The view of fragment 0 is the page the tests type into.
     */
    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        page = login.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Fills both fields by id and clicks the login text. Checks that refuse the input show their
     * toast at once, while server answers arrive later and need waitFor.
     */
    private void logIn(String phone, String password) {
        ((EditText) page.findViewById(R.id.loginPhone_EditText)).setText(phone);
        ((EditText) page.findViewById(R.id.loginPassword_EditText)).setText(password);
        page.findViewById(R.id.login_Text).performClick();
    }

    @Test
    public void passwordLoginStoresTheLoginAndOpensHome() throws Exception {
        // The table is emptied after loggedIn, so every stored value checked below must come from
        // this login through the page.
        String phone = loggedIn("pass123");
        SpStorage.setTableValueToEmpty(app(), "userInfo");
        open();
        logIn(phone, "pass123");
        // peek leaves the intent queued, so the getNextStartedActivity call below still gets it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(SpStorage.getStringValue(login, "userInfo", "token").isEmpty());
        assertEquals(phone, SpStorage.getStringValue(login, "userInfo", "loginName"));
        assertEquals("YD_API", SpStorage.getStringValue(login, "userInfo", "apiToken"));
        assertTrue(SpStorage.getBooleanValue(login, "userInfo", "isLoginStatus"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        String phone = loggedIn("pass123");
        SpStorage.setTableValueToEmpty(app(), "userInfo");
        open();
        // "pass124" differs from the registered "pass123" in its last character only.
        logIn(phone, "pass124");
        waitFor(() -> "密码错误登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The emptied table gives "" for token, so this shows the failed login stored nothing.
        assertEquals("", SpStorage.getStringValue(login, "userInfo", "token"));
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        open();
        logIn("", "pass123");
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        // Each number is refused with the same toast: the first has ten digits, the second has 2
        // as its second digit and the third starts with 2. The input is passed as the assertion
        // message so a failure names it.
        for (String bad : new String[]{"1391234567", "12912345678", "23912345678"}) {
            logIn(bad, "pass123");
            assertEquals(bad, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        // Lets any posted work run, so the final check would catch an activity started late.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
