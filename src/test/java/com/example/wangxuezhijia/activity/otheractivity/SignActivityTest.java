/*
 * Tests of the sign-in screen. Signing in marks today on the calendar, raises the streak and the
 * points, greys the button, and is refused a second time that day. Task rows open the screens that
 * complete them until the server reports the tasks done; they then show as claimed on a grey
 * background. The remaining rows open the invitation screen or switch the home screen to its
 * platform tab.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.widget.TextView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.childrenactivity.ChildrenActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.utils.SignCalendar;
import com.example.wangxuezhijia.utils.SpStorage;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignActivityTest extends AppTest {

    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource the view's background was created from, so the grey state can
     * be compared by resource id.
     */
    private static int background(SignActivity sign, int id) {
        return shadowOf(sign.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Waits until the reward label reads 签到+5分, so callers get the screen only after that label
     * has been filled.
     */
    private static SignActivity open() throws Exception {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor(() -> text(sign, R.id.sign_add).equals("签到+5分"));
        return sign;
    }

    @Test
    public void signingInMarksTodayAddsPointsAndStreakOnceADay() throws Exception {
        loggedIn("pw123456");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        SignActivity sign = open();
        assertEquals("0天", text(sign, R.id.sign_day));
        SignCalendar calendar = sign.findViewById(R.id.sign_calendar);
        // Today comes from the JVM clock in ISO yyyy-MM-dd form, the key the calendar is asked
        // about.
        String today = LocalDate.now().toString();
        assertTrue(!calendar.hasMarked(today));

        // The toast and the calendar mark may land at different moments, so they are awaited one
        // after the other.
        sign.findViewById(R.id.get_day).performClick();
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> calendar.hasMarked(today) && text(sign, R.id.sign_day).equals("1天"));
        assertEquals("已签到", text(sign, R.id.get_day));
        assertEquals(R.drawable.sign_get_reward_gray, background(sign, R.id.get_day));

        // Tapping the sign area again on the same day is refused with a toast.
        sign.findViewById(R.id.sign_rr).performClick();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        // A single sign-in puts 5 points on the server.
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":5"));

        // A new screen must rebuild the signed state from the server.
        SignActivity again = open();
        assertEquals("已签到", text(again, R.id.get_day));
        waitFor(() -> ((SignCalendar) again.findViewById(R.id.sign_calendar)).hasMarked(today));
    }

    @Test
    public void tasksOpenTheirScreensUntilDoneThenShowGrey() throws Exception {
        loggedIn("pw123456");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        SignActivity sign = open();
        // With the profile incomplete, the personal task sends the user to the profile editor and
        // closes the sign screen.
        sign.findViewById(R.id.get_personal).performClick();
        waitFor(() -> sign.isFinishing());
        assertEquals("请完善个人信息后再领取", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());

        // A second screen is opened because the first one has finished.
        SignActivity second = open();
        second.findViewById(R.id.get_children).performClick();
        waitFor(() -> second.isFinishing());
        assertEquals(ChildrenActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // Adding a child and filling every profile detail through the server completes both tasks
        // without using their screens.
        post("userInfo/addChildren", "token", token, "name", "小红", "sex", "2");
        post("userInfo/updateUserInfoDetail", "token", token, "sex", "1", "birthday", "1985-05-05", "area", "北京",
                "email", "a@b.cn", "work_on", "IT", "profession", "工程师", "position", "组长", "year_income", "10", "education", "3");
        SignActivity done = open();
        waitFor(() -> text(done, R.id.get_children).equals("已领取") && text(done, R.id.get_personal).equals("已领取"));
        assertEquals(R.drawable.sign_get_reward_gray, background(done, R.id.get_children));
        assertEquals(R.drawable.sign_get_reward_gray, background(done, R.id.get_personal));
        // No sign-in happens in this test, so the 40 points come from the two task rewards alone.
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":40"));
        done.findViewById(R.id.get_friends).performClick();
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // The home screen is built before the platform row is tapped, so a pager exists to switch;
        // the tap must move it to item 1 and finish the sign screen.
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        done.findViewById(R.id.get_platform).performClick();
        waitFor(() -> ((ViewPager) home.findViewById(R.id.homePager_Viewpager)).getCurrentItem() == 1);
        assertTrue(done.isFinishing());
    }
}
