/*
 * Tests of the invite-friends screen. With no invitees it shows zero people, zero points and its
 * empty view, and tapping invite opens a share dialog whose second item ends in a success toast.
 * Friends who register with the user's inviter id must be counted, listed newest first with 50
 * points each, and credited to the inviter's balance on the server.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.host.ApiServer;
import com.example.wangxuezhijia.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendsActivityTest extends AppTest {

    @Test
    public void invitationRecordShowsAndTheLinkIsSharedThroughTheShareDialog() throws Exception {
        loggedIn("pw123456");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView people = invite.findViewById(R.id.invite_peopleNumber);
        // Waiting on the count text lets the screen's record request finish before the other
        // fields are read.
        waitFor(() -> people.getText().toString().equals("0"));
        assertEquals("0", ((TextView) invite.findViewById(R.id.invite_integral)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.inviteFriends_gone).getVisibility());

        invite.findViewById(R.id.invite_text).performClick();
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("送你一份福利，快来领！", shadowOf(platforms).getTitle().toString());
        // Item index 1 is the second choice in the share list, and the test expects it to report
        // success through a toast.
        shadowOf(platforms).clickOnItem(1);
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendsRegisteredThroughTheInvitationAreCountedAndListedNewestFirst() throws Exception {
        loggedIn("pw123456");
        String token = SpStorage.getStringValue(app(), "userInfo", "token");
        // The invitation reply carries a link ending in page/invite/<digits>, and the regex keeps
        // only those digits as the inviter id used at registration. Because .* is on both sides,
        // the whole reply is replaced; a reply lacking the pattern would come back unchanged.
        String inviter = post("userInfo/userInvite", "token", token).replaceAll(".*page/invite/(\\d+).*", "$1");
        String first = newPhone(), second = newPhone();
        for (String phone : new String[]{first, second}) {
            // Each phone first requests an SMS code, and ApiServer.lastCode reads the code issued
            // to that number so that the registration can pass it.
            post("sms/phoneCode", "mobileNo", phone);
            post("user/register", "mobileNo", phone, "mobileCode", ApiServer.lastCode(phone), "password", "pw123456", "inviter", inviter);
        }
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitFor(() -> ((TextView) invite.findViewById(R.id.invite_peopleNumber)).getText().toString().equals("2"));
        // Two friends at 50 points each give 100.
        assertEquals("100", ((TextView) invite.findViewById(R.id.invite_integral)).getText().toString());
        // The match below expects the list text as lines, each row a name made from the phone's
        // characters after index 7, then any line, then 50, with the second friend first.
        RecyclerView friends = invite.findViewById(R.id.invite_Recyclerview);
        // Each row shows the 50 points that friend brought.
        assertTrue(texts(friends).matches("用户" + second.substring(7) + "\n.+\n50\n用户" + first.substring(7) + "\n.+\n50\n"));
        // The server balance must match the screen's total, so the points were credited and not
        // only displayed.
        assertTrue(post("userInfo/integral", "token", token).contains("\"integral\":100"));
    }
}
