/*
 * Tests the message screen's two tabs, system and platform messages, each a fragment holding a
 * refreshable list. list finds a tab's fragment in the activity's fragment manager and returns its
 * list, and title reads a row's title. failedPage makes the message query fail, loads more, and
 * checks for a failure toast while the rows stay. Tapping a row starts the content screen, which
 * the test builds from the started intent to check its title, text and time.
 */
package com.example.wangxuezhijia.activity.messageactivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.fragment.messagefragment.PlartformMessageFragment;
import com.example.wangxuezhijia.fragment.messagefragment.ServerMessageFragment;
import com.example.wangxuezhijia.host.ApiServer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.loadMore;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    @Test
    public void systemAndPlatformMessagesListOpenAndSayWhenAPageFails() throws Exception {
        loggedIn("pass123");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The system tab's fragment exists right after setup, so its list can be looked up at
        // once.
        RecyclerView system = list(messages, ServerMessageFragment.class);
        waitFor(() -> system.getChildCount() == 2);
        assertEquals("积分规则更新", title(system, 0));
        assertEquals("欢迎使用", title(system, 1));
        failedPage(system);
        // Pulling up at the end asks for page 2, which is empty: the messages stay.
        loadMore((SmartRefreshLayout) system.getParent());
        assertEquals(View.VISIBLE, system.getVisibility());
        assertEquals(2, system.getAdapter().getItemCount());
        system.getChildAt(1).performClick();
        assertEquals("欢迎使用", shadowOf(messages).getNextStartedActivity().getStringExtra("title"));

        XTabLayout tabs = messages.findViewById(R.id.message_xTab);
        assertEquals("平台消息", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // The platform list is looked up only after the tab click, once its fragment is in the
        // fragment manager.
        RecyclerView platform = list(messages, PlartformMessageFragment.class);
        waitFor(() -> platform.getChildCount() == 2);
        assertEquals("测评报告发布", title(platform, 0));
        failedPage(platform);
        loadMore((SmartRefreshLayout) platform.getParent());
        platform.getChildAt(1).performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        MessageContentActivity content = Robolectric.buildActivity(MessageContentActivity.class, open).setup().get();
        assertEquals("新平台上线", ((TextView) content.findViewById(R.id.messageContent_title)).getText().toString());
        assertEquals("未来编程营已入驻平台。", ((TextView) content.findViewById(R.id.messageContent_text)).getText().toString());
        assertEquals("2024-03-05 15:30:00", ((TextView) content.findViewById(R.id.messageContent_time)).getText().toString());
    }

    /** A failed page says so, and the messages stay. */
    private static void failedPage(RecyclerView rows) throws InterruptedException {
        // ApiServer.down is switched on for queryMessage so the load below fails, as the toast
        // check expects.
        ApiServer.down("queryMessage", true);
        try {
            // The toast count is taken first so the wait can tell the new toast from earlier ones
            // with the same text.
            int toasts = ShadowToast.shownToastCount();
            loadMore((SmartRefreshLayout) rows.getParent());
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
            assertEquals(2, rows.getAdapter().getItemCount());
        } finally {
            // Switched back in finally, so a failed assertion does not leave later loads failing
            // too.
            ApiServer.down("queryMessage", false);
        }
    }

    /**
     * Matches by class and returns the first fragment of that type; both tabs use the plat_rv_list
     * id, so the fragment alone decides which list comes back.
     */
    private static RecyclerView list(MessageActivity messages, Class<? extends Fragment> tab) {
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.plat_rv_list);
            }
        }
        // Throwing rather than returning null makes a missing tab fail at the lookup itself.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.message_title)).getText().toString();
    }

}
