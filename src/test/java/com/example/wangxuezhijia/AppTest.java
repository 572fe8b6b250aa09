package com.example.wangxuezhijia;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Base of the tests: the app runs against the API stand-in, which starts before the app's
 * classes read its address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final Random random = new Random();

    @BeforeClass
    public static void startApi() {
        // Runs once per test class, before Robolectric creates the app for its tests.
        ApiServer.ensureStarted();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 seconds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline: the sleeps give the app's background work real time to finish.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 seconds");
            }
            // Idling delivers the callbacks that background work has posted to the main thread.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Asks for an SMS code while the stand-in can't send one: the screen says so and its code
     * button can be tapped again at once.
     */
    protected static void codeFails(Activity screen, int button) throws InterruptedException {
        // Turned back on in finally, so a failed assertion does not leave SMS down for later
        // tests.
        ApiServer.down("sms/phoneCode", true);
        try {
            screen.findViewById(button).performClick();
            waitFor(() -> "验证码发送失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(screen.findViewById(button).isEnabled());
            assertEquals("重新获取", ((TextView) screen.findViewById(button)).getText().toString());
        } finally {
            ApiServer.down("sms/phoneCode", false);
        }
    }

    /**
     * A mobile number that no user has yet.
     */
    protected static String newPhone() {
        // "139" plus eight zero-padded digits is always 11 digits; 7 gives 13900000007.
        return "139" + String.format("%08d", random.nextInt(100000000));
    }

    /**
     * Posts a form to the stand-in, as a user's other device would, and returns the answer.
     */
    protected static String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // fields alternate name and value; an odd count throws on the last name. Only values are
        // URL-encoded.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // api.url must end with a slash, since "jsp/" is appended directly.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + "jsp/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so a failed call fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Registers a new user with the given password and stores the login as the app does after
     * logging in; returns the phone.
     */
    protected static String loggedIn(String password) throws Exception {
        String phone = newPhone();
        // register needs the code sent by this earlier sms/phoneCode call.
        post("sms/phoneCode", "mobileNo", phone);
        String answer = post("user/register", "mobileNo", phone, "mobileCode", ApiServer.lastCode(phone),
                "password", password, "terminalType", "3");
        // If the answer holds no token, replaceAll matches nothing and the whole answer is stored
        // as the token.
        String token = answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // "userInfo" and these keys must match what the app reads, or screens open logged out.
        SpStorage.setStringValue(app(), "userInfo", "token", token);
        SpStorage.setStringValue(app(), "userInfo", "loginName", phone);
        SpStorage.setBooleanValue(app(), "userInfo", "isLoginStatus", true);
        return phone;
    }
}
