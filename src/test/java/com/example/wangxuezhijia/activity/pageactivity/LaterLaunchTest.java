/*
 * Checks where the splash screen sends a user on later launches. With a login token stored it
 * opens the home pager at once. Once the userInfo preferences are emptied it opens the login
 * screen.
 */
package com.example.wangxuezhijia.activity.pageactivity;

import android.content.Context;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaterLaunchTest extends AppTest {

    /**
     * Builds a fresh splash activity on each call and returns the class name of the next activity
     * it started, so each launch reflects the preferences as they stand at that moment.
     */
    private static String launch() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aStoredTokenOpensHomeAtOnceAndNoTokenTheLoginScreen() throws Exception {
        // Stores 0 under TIME in the person preferences before either launch, so both launches
        // start from that value.
        app().getSharedPreferences("person", Context.MODE_PRIVATE).edit().putInt("TIME", 0).commit();
        loggedIn("pass123");
        assertEquals(HomePagerActivity.class.getName(), launch());
        SpStorage.setTableValueToEmpty(app(), "userInfo");
        assertEquals(LoginActivity.class.getName(), launch());
    }
}
