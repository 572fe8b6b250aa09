/*
 * Tests of the settings screen. Each row must start its own screen, with the about page loading a
 * bundled HTML asset. A cache file's size is shown and then cleared through a confirm dialog.
 * Logging out must end the token on the server, clear the stored login and open the login screen.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.addressactivity.AddressActivity;
import com.example.wangxuezhijia.activity.childrenactivity.ChildrenActivity;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.activity.updateactivity.UpdatePhoneActivity;
import com.example.wangxuezhijia.activity.updateactivity.UpdatePwdActivity;
import com.example.wangxuezhijia.activity.webviewactivity.AboutHomeActivity;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetActivityTest extends AppTest {

    /**
     * Builds the settings screen and runs it through its full setup lifecycle before returning it.
     */
    private static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    /**
     * Taps a row and returns the intent it started; getNextStartedActivity removes the intent it
     * returns from Robolectric's queue, so each call sees the next start.
     */
    private static Intent clickAndNext(SetActivity set, int row) {
        set.findViewById(row).performClick();
        return shadowOf(set).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SetActivity set = open();
        // rows and screens are paired by index and must stay the same length.
        int[] rows = {R.id.personalData_rl, R.id.child_rl, R.id.update_loginpwd, R.id.update_loginPhone, R.id.shipping_address, R.id.about_home};
        Class<?>[] screens = {PersonalDataActivity.class, ChildrenActivity.class, UpdatePwdActivity.class, UpdatePhoneActivity.class,
                AddressActivity.class, AboutHomeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent next = clickAndNext(set, rows[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the address row is checked for an extra: target must be 2, while the default of
            // 0 would mean the extra is missing.
            if (rows[i] == R.id.shipping_address) {
                assertEquals(2, next.getIntExtra("target", 0));
            }
        }
        // The about row is tapped again, and its intent builds the page screen, whose WebView must
        // load about.html from assets.
        AboutHomeActivity about = Robolectric.buildActivity(AboutHomeActivity.class, clickAndNext(set, R.id.about_home)).setup().get();
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theCacheSizeShowsAndClearingEmptiesIt() throws Exception {
        // A 2048-byte file in the app cache gives a known size: 2048 / 1024 = 2, shown with two
        // decimals as 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        // The screen is opened after the file is written, so the size it shows includes the file.
        SetActivity set = open();
        TextView size = set.findViewById(R.id.clear_ttv);
        assertEquals("2.00KB", size.getText().toString());
        set.findViewById(R.id.clear_cache).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm button lives in the dialog's own layout, so it is found by id on the dialog.
        confirm.findViewById(R.id.clear_sure).performClick();
        assertEquals("0B", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        // The cache folder itself must be emptied, not only the label reset.
        assertEquals(0, app().getCacheDir().list().length);
    }

    @Test
    public void logoutEndsTheTokenClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        loggedIn("pass123");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        SetActivity set = open();
        // The quit row asks for confirmation first, and the positive button of that dialog
        // performs the logout.
        set.findViewById(R.id.quit_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(set::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // The stored token becomes empty and the login flag becomes false.
        assertEquals("", SpStorage.getStringValue(set, "userInfo", "token"));
        assertFalse(SpStorage.getBooleanValue(set, "userInfo", "isLoginStatus"));
        // The old token, sent to the server again, now gets the login-required message, so the
        // logout ended it there too.
        assertTrue(post("userInfo/integral", "token", token).contains("请先登录"));
    }
}
