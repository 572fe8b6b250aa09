/*
 * Tests changing the password while logged in. change fills the old, new and repeated password
 * fields and clicks save. A correct change finishes the screen and opens the login screen, after
 * which only the new password logs in. A mismatch or a wrong old password changes nothing.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePwdTest extends AppTest {

    private UpdatePwdActivity screen;

    /**
     * Requires screen to be built first. The click is made whatever the fields hold, so each test
     * checks the outcome itself.
     */
    private void change(String oldPwd, String newPwd, String again) {
        ((EditText) screen.findViewById(R.id.oldpwd_edittext)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.newpwd_edittext)).setText(newPwd);
        ((EditText) screen.findViewById(R.id.newpwdagain_edittext)).setText(again);
        screen.findViewById(R.id.update_save).performClick();
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() throws Exception {
        String phone = loggedIn("old123");
        screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        change("old123", "new123", "new123");
        waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(post("user/login", "userName", phone, "password", "new123").contains("success"));
        assertTrue(post("user/login", "userName", phone, "password", "old123").contains("密码错误"));
    }

    @Test
    public void aWrongOldPasswordOrNewPasswordsThatDifferChangeNothing() throws Exception {
        String phone = loggedIn("old123");
        screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        change("old123", "new123", "new124");
        // The mismatch is caught on the screen, with its toast shown at once; a wrong old password
        // needs the server's answer, so that toast is awaited.
        assertEquals("输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        change("old124", "new123", "new123");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The old password still logs in, which shows neither attempt changed it.
        assertTrue(post("user/login", "userName", phone, "password", "old123").contains("success"));
    }
}
