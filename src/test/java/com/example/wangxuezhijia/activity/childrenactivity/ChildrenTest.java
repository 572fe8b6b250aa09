/*
 * Walks a child record through adding and then editing. The add screen is filled using its sex,
 * date and area pickers, and the list is reloaded by pausing and resuming its screen. The edit
 * screen is then opened from the list row. pick drives the NumberPicker wheels of the newest
 * dialog and confirms on the last wheel. save lets a second pass before tapping save, and row
 * joins the first row's five text fields into one line for comparison.
 */
package com.example.wangxuezhijia.activity.childrenactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChildrenTest extends AppTest {

    @Test
    public void childIsAddedWithThePickersThenEditedFromTheList() throws Exception {
        loggedIn("pass123");
        // The controller is kept so that the list screen can be paused and resumed later.
        ActivityController<ChildrenActivity> controller = Robolectric.buildActivity(ChildrenActivity.class).setup();
        ChildrenActivity children = controller.get();
        children.findViewById(R.id.children_add).performClick();
        InsertChildrenActivity insert = Robolectric.buildActivity(InsertChildrenActivity.class,
                shadowOf(children).getNextStartedActivity()).setup().get();
        // Saving before any field is filled must be refused with a toast.
        save(insert);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) insert.findViewById(R.id.consignee_edittext)).setText("小红");
        insert.findViewById(R.id.sex_btn).performClick();
        // The sex picker has one wheel, so turning wheel 0 to row 1 also confirms it; the list
        // later shows 女 for this choice.
        pick(0, 1);
        insert.findViewById(R.id.selectBirth_btn).performClick();
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(date).getView()).updateDate(2015, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        insert.findViewById(R.id.childrenArea_btn).performClick();
        // Three wheels are turned in order, and pick confirms only on the last one; the row later
        // shows the area as three names joined by dashes.
        pick(0, 2);
        pick(1, 1);
        pick(2, 2);
        ((EditText) insert.findViewById(R.id.schroll_edittext)).setText("实验小学");
        save(insert);
        // Waiting for the add screen to finish makes sure the reply has arrived before the toast
        // is read.
        waitFor(insert::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The test relies on pause and resume making the list screen load its children again.
        controller.pause().resume();
        RecyclerView list = children.findViewById(R.id.children_Recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("小红 女 2015-03-07 广东省-深圳市-南山区 实验小学", row(list));

        list.getChildAt(0).findViewById(R.id.childrenCompile_text).performClick();
        Intent edit = shadowOf(children).getNextStartedActivity();
        EditChildrenActivity editor = Robolectric.buildActivity(EditChildrenActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.consignee_edittext);
        assertEquals("小红", name.getText().toString());
        assertEquals("广东省-深圳市-南山区", ((TextView) editor.findViewById(R.id.childrenArea_btn)).getText().toString());
        // The sex picker opens on the sex shown, so confirming it unturned keeps that sex.
        editor.findViewById(R.id.sex_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any update of the sex text that was posted to the main looper run before the text
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("女", ((TextView) editor.findViewById(R.id.sex_btn)).getText().toString());
        name.setText("小丽");
        editor.findViewById(R.id.sex_btn).performClick();
        // Row 0 of the sex wheel is the other sex, shown as 男 after saving.
        pick(0, 0);
        save(editor);
        waitFor(editor::isFinishing);
        controller.pause().resume();
        waitFor(() -> row(list).startsWith("小丽 男 2015-03-07"));
    }

    /** Turns a wheel of the open picker to a row and, on the last wheel, confirms. */
    private static void pick(int wheel, int value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout row = (LinearLayout) shadowOf(dialog).getView();
        // Wheel n is the nth child of the dialog's LinearLayout.
        NumberPicker picker = (NumberPicker) row.getChildAt(wheel);
        int old = picker.getValue();
        picker.setValue(value);
        // setValue does not fire the change listener, so the listener is called by hand with the
        // old and new values. A picker whose dialog set no listener is only set.
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
        if (wheel == row.getChildCount() - 1) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Saves, a while after any earlier tap on save. */
    private static void save(InsertChildrenActivity screen) {
        // Advancing the main looper by one second keeps this tap from counting as a quick repeat
        // of an earlier tap on save.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.insertChild_save).performClick();
    }

    private static String row(RecyclerView list) {
        // Only the first row is read, which is enough because the test keeps a single child in the
        // list.
        View item = list.getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.childrenName_text, R.id.childSex_text, R.id.childrenBirth_text, R.id.childrenArea_text, R.id.childrenSchool_text}) {
            text.append(text.length() == 0 ? "" : " ").append(((TextView) item.findViewById(id)).getText());
        }
        return text.toString();
    }
}
