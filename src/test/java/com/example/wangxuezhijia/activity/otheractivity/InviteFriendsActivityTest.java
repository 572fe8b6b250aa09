package com.example.wangxuezhijia.activity.otheractivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendsActivityTest extends AppTest {

    @Test
    public void invitationRecordShowsAndTheLinkIsSharedThroughTheShareDialog() throws Exception {
        loggedIn("pw123456");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView people = invite.findViewById(R.id.invite_peopleNumber);
        waitFor(() -> people.getText().toString().equals("0"));
        assertEquals("0", ((TextView) invite.findViewById(R.id.invite_integral)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.inviteFriends_gone).getVisibility());

        invite.findViewById(R.id.invite_text).performClick();
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("送你一份福利，快来领！", shadowOf(platforms).getTitle().toString());
        shadowOf(platforms).clickOnItem(1);
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
