/*
 * Robolectric tests of the disclosure screen, each starting from a login made through the shared
 * AppTest helpers. Filling both fields and tapping save must finish the screen with a success
 * toast. An empty or blank field must be refused with a toast while the screen stays open.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.widget.EditText;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DisCloseTest extends AppTest {

    @Test
    public void disclosureIsSent() throws Exception {
        loggedIn("pass123");
        DisCloseActivity disclose = Robolectric.buildActivity(DisCloseActivity.class).setup().get();
        ((EditText) disclose.findViewById(R.id.disname_edittext)).setText("某培训机构");
        ((EditText) disclose.findViewById(R.id.discontext_edittext)).setText("收费后不开课");
        disclose.findViewById(R.id.save_Text).performClick();
        // The save is awaited through the screen finishing rather than asserted at once, so the
        // toast is read only after the send has completed.
        waitFor(disclose::isFinishing);
        assertEquals("爆料成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disclosureWithAnEmptyFieldIsRefused() throws Exception {
        loggedIn("pass123");
        DisCloseActivity disclose = Robolectric.buildActivity(DisCloseActivity.class).setup().get();
        EditText name = disclose.findViewById(R.id.disname_edittext), content = disclose.findViewById(R.id.discontext_edittext);
        // Only the content is filled here, so the first refusal comes from the empty name field.
        content.setText("收费后不开课");
        disclose.findViewById(R.id.save_Text).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("某培训机构");
        // A lone space must be refused like an empty field, so blank text does not pass as
        // content.
        content.setText(" ");
        // The toast record is cleared so that the next assertion sees a new toast, not the one
        // left by the first click.
        ShadowToast.reset();
        disclose.findViewById(R.id.save_Text).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertFalse(disclose.isFinishing());
    }
}
