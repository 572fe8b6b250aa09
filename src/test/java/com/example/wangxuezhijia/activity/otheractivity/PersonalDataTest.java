/*
 * Tests of the personal-data screen after a login. Choice rows, a date picker and six text fields
 * are filled and saved, then a newly opened screen must show them again. A picked picture is
 * uploaded, and its stored URL must serve the same bytes. The nickname editor rejects lengths
 * outside one to six, and an accepted name must then appear on this screen and on the home
 * screen's my page.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.updateactivity.UpdateNameActivity;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalDataTest extends AppTest {

    /**
     * These are the six free-text rows, paired by index with VALUES; both arrays must keep the
     * same length and order, since the loops index them together.
     */
    private static final int[] FIELDS = {R.id.personal_area, R.id.personal_email, R.id.personal_work, R.id.personal_profession,
            R.id.personal_position, R.id.personal_income};
    private static final String[] VALUES = {"浙江省杭州市", "me@example.com", "学校", "教师", "班主任", "10万"};

    /**
     * Returns a view's text as a String so it can be compared with equals.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the profile of the stored login and waits until its details are shown. */
    private static PersonalDataActivity open(String phone) throws InterruptedException {
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // The phone row is filled from the loaded details, so matching it against the login's
        // phone shows that the details have arrived.
        waitFor(() -> text(screen, R.id.personal_phone).equals(phone));
        return screen;
    }

    /** Taps the row until its choice list shows (the options load with the details) and picks an item. */
    private static void choose(Activity screen, int row, int item) throws InterruptedException {
        // The latest dialog before the tap is remembered so that a newly shown one can be told
        // apart, even when an older dialog is still recorded.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // The click sits inside the condition, so every check taps again; the wait ends on the
            // first tap that yields a different latest dialog.
            screen.findViewById(row).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void theProfileIsEditedSavedAndShownAgain() throws Exception {
        String phone = loggedIn("pass123");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        PersonalDataActivity screen = open(phone);
        // Item 1 of the sex list is expected back as 女 on the reopened screen.
        choose(screen, R.id.personal_sex, 1);
        screen.findViewById(R.id.personal_birth).performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(2015, 4, 6);
        // DatePicker months are zero-based, so updateDate(2015, 4, 6) confirmed with the positive
        // button becomes 2015-05-06 on the row.
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Pending main-thread work is run so that the chosen date reaches the row before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("2015-05-06", text(screen, R.id.personal_birth));
        // Item 2 of the education list is expected back as 本科 on the reopened screen.
        choose(screen, R.id.personal_education, 2);
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        screen.findViewById(R.id.personal_save).performClick();
        // The save is awaited through the screen finishing before its toast is read.
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The task endpoint is queried with the same token, so the save is confirmed on the server
        // and not only on the screen.
        assertTrue(post("userInfo/task", "token", token).contains("\"customerInfo\":2"));

        // A new screen reloads the details, so matching values show that the save persisted.
        PersonalDataActivity again = open(phone);
        assertEquals("女", text(again, R.id.personal_sex));
        assertEquals("2015-05-06", text(again, R.id.personal_birth));
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(VALUES[i], text(again, FIELDS[i]));
        }
        // Education is awaited on its own instead of being read at once, so the test does not rely
        // on it being set when open returns.
        waitFor(() -> text(again, R.id.personal_education).equals("本科"));
    }

    @Test
    public void aChosenPictureBecomesTheHeadPicture() throws Exception {
        String phone = loggedIn("pass123");
        PersonalDataActivity screen = open(phone);
        screen.findViewById(R.id.personal_headpic).performClick();
        // The head tap starts a picker for a result, and its intent must ask for any image
        // content.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A temp file with known bytes is returned as the picked picture's URI, so the upload can
        // be checked byte for byte.
        File png = File.createTempFile("head", ".png");
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3, 4};
        Files.write(png.toPath(), picture);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload result comes back later, so its toast is awaited.
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored head value is a URL, and reading it back must give exactly the bytes that
        // were written.
        String head = SpStorage.getStringValue(screen, "userInfo", "head");
        try (InputStream in = new URL(head).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        png.delete();
    }

    @Test
    public void aNicknameOfOneToSixCharactersIsSavedAndShownOnMyPage() throws Exception {
        String phone = loggedIn("pass123");
        // The controller is kept so the screen can be paused and resumed later to pick up the new
        // name.
        ActivityController<PersonalDataActivity> controller = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        PersonalDataActivity screen = controller.get();
        screen.findViewById(R.id.personal_name).performClick();
        // The editor is built from the intent the name row started, just as the platform would
        // launch it.
        UpdateNameActivity name = Robolectric.buildActivity(UpdateNameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText nickname = name.findViewById(R.id.oldname_edittext);
        // Seven characters and a lone space are both refused with the same toast and leave the
        // editor open; six characters, tried next, are accepted.
        for (String wrong : new String[]{"一二三四五六七", " "}) {
            nickname.setText(wrong);
            name.findViewById(R.id.updateName_save).performClick();
            assertEquals("昵称长度为1-6个字符，请重新输入", ShadowToast.getTextOfLatestToast());
            assertFalse(name.isFinishing());
        }
        nickname.setText("一二三四五六");
        name.findViewById(R.id.updateName_save).performClick();
        waitFor(name::isFinishing);

        // Pausing and resuming the same screen must refresh the name row without recreating the
        // screen.
        controller.pause().resume();
        assertEquals("一二三四五六", text(screen, R.id.personal_name));
        // MyFragment is tab 4 of the home screen.
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        // A freshly built home screen must show the saved nickname and the login's phone on its my
        // page.
        assertEquals("一二三四五六", text(home, R.id.my_name));
        assertEquals(phone, text(home, R.id.my_mobile));
    }
}
