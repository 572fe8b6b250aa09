/*
 * Checks that a splash screen with nothing stored waits three seconds of main-looper time before
 * it opens the login screen.
 */
package com.example.wangxuezhijia.activity.pageactivity;

import android.content.Intent;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After two of the three seconds nothing may be started yet; the remaining second must
        // then start the login screen, which pins the delay to between two and three seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
