package com.example.wangxuezhijia.activity.addressactivity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.otheractivity.SetActivity;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeletedFromSettings() throws Exception {
        // A fresh user per test starts with no addresses, which the wait for the empty view below
        // relies on.
        loggedIn("pass123");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.shipping_address).performClick();
        // The screen is built from the Intent that the settings tap started, so it runs with
        // whatever extras that tap passed.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        LinearLayout list = address.findViewById(R.id.address_list);
        waitFor(() -> address.findViewById(R.id.address_empty).getVisibility() == View.VISIBLE);

        address.findViewById(R.id.address_add).performClick();
        // Saving the blank form must be refused on the screen with a toast.
        address.findViewById(R.id.address_save).performClick();
        assertEquals("收货人和地址不能为空", ShadowToast.getTextOfLatestToast());
        save(address, "张三", false);
        waitFor(() -> list.getChildCount() == 1);
        address.findViewById(R.id.address_add).performClick();
        save(address, "李四", false);
        waitFor(() -> list.getChildCount() == 2);
        // The first address becomes the default even though save passed makeDefault as false.
        assertEquals("默认地址", text(list, 0, R.id.addressItem_default));
        assertEquals("设为默认", text(list, 1, R.id.addressItem_default));

        // Tapping edit fills the form with that row's values, and saving then changes row 1 in
        // place instead of adding a third row.
        list.getChildAt(1).findViewById(R.id.addressItem_edit).performClick();
        assertEquals("李四", ((EditText) address.findViewById(R.id.address_recipients)).getText().toString());
        save(address, "王五", false);
        waitFor(() -> text(list, 1, R.id.addressItem_name).startsWith("王五"));

        // Making row 1 the default must also clear the label on row 0.
        list.getChildAt(1).findViewById(R.id.addressItem_default).performClick();
        waitFor(() -> "默认地址".equals(text(list, 1, R.id.addressItem_default)));
        assertEquals("设为默认", text(list, 0, R.id.addressItem_default));

        // Deleting asks for confirmation, and the positive button of the newest dialog confirms
        // it.
        list.getChildAt(0).findViewById(R.id.addressItem_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(text(list, 0, R.id.addressItem_name).startsWith("王五"));
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        assertTrue(post("user/operation/userDeliveryAddress", "token", token).contains("王五"));
    }

    @Test
    public void onlyOneAddressIsTheDefault() throws Exception {
        loggedIn("pass123");
        // Built directly, without going through settings, so the Intent carries no extras.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        LinearLayout list = address.findViewById(R.id.address_list);
        address.findViewById(R.id.address_add).performClick();
        save(address, "张三", true);
        waitFor(() -> list.getChildCount() == 1);
        address.findViewById(R.id.address_add).performClick();
        save(address, "李四", true);
        // Saving a second address as the default moves the default label to it.
        waitFor(() -> list.getChildCount() == 2 && "默认地址".equals(text(list, 1, R.id.addressItem_default)));
        assertEquals("设为默认", text(list, 0, R.id.addressItem_default));

        // Deleting the default leaves the other one as the default.
        list.getChildAt(1).findViewById(R.id.addressItem_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("默认地址", text(list, 0, R.id.addressItem_default));
    }

    /** Fills the open form and saves it. */
    private static void save(AddressActivity address, String recipients, boolean makeDefault) {
        ((EditText) address.findViewById(R.id.address_recipients)).setText(recipients);
        ((EditText) address.findViewById(R.id.address_mobile)).setText("13800000000");
        ((EditText) address.findViewById(R.id.address_area)).setText("北京市");
        ((EditText) address.findViewById(R.id.address_detail)).setText("一号院");
        ((CheckBox) address.findViewById(R.id.address_default)).setChecked(makeDefault);
        address.findViewById(R.id.address_save).performClick();
    }

    /**
     * Throws if the row or the view is absent, which fails the test at that step.
     */
    private static String text(LinearLayout list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
