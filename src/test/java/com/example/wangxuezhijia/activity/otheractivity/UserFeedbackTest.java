/*
 * Tests of the feedback screen. A message is sent and the screen finishes with a success toast.
 * Blank text is refused, emoji input is removed with a warning, and a send made after the server
 * has ended the login fails with a toast and leaves the screen open.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UserFeedbackTest extends AppTest {

    @Test
    public void feedbackIsSent() throws Exception {
        loggedIn("pass123");
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        EditText text = feedback.findViewById(R.id.feed_edittext);
        text.setText("希望多些课程，也希望能按年级筛选平台");
        // The field must keep the full text, so it is read back before sending.
        assertEquals("希望多些课程，也希望能按年级筛选平台", text.getText().toString());
        feedback.findViewById(R.id.feed_save).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackEmojiAndAFailedSendAreShown() throws Exception {
        loggedIn("pass123");
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        EditText text = feedback.findViewById(R.id.feed_edittext);
        // Spaces alone count as empty feedback.
        text.setText("   ");
        feedback.findViewById(R.id.feed_save).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Setting text that contains the emoji character clears the field at once and shows a
        // warning, with no tap on save.
        text.setText("好\u2600");
        assertEquals("", text.getText().toString());
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // The login ends on the server meanwhile, so the feedback is refused.
        post("user/exit", "token", SpStorage.getStringValue(app(), "userInfo", "token"));
        // After the emoji was removed, the field accepts plain text again.
        text.setText("希望多些课程");
        feedback.findViewById(R.id.feed_save).performClick();
        // The failure is reported after the server replies, so its toast is awaited; the screen
        // must not finish.
        waitFor(() -> "反馈失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }
}
