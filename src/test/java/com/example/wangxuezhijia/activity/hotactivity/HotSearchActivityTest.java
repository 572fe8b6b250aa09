/*
 * Tests the hot search screen. Tapping a top tile or a search result starts the details screen
 * with a platform id, an empty keyword is refused with a toast, and a keyword without matches
 * swaps the result list for the empty view. find types into the keyword field and sends an enter
 * press; opened takes the next started intent, checks its target and returns its id extra. The
 * screen is kept in a field so both helpers act on the activity the test built.
 */
package com.example.wangxuezhijia.activity.hotactivity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HotSearchActivityTest extends AppTest {
    private HotSearchActivity screen;

    /** Types the keyword and presses the keyboard's search key. */
    private void find(String keyword) {
        EditText field = screen.findViewById(R.id.pingtai_NameText);
        field.setText(keyword);
        // Robolectric reports the focused view only as a test sets it.
        shadowOf(screen).setCurrentFocus(field);
        // Both a down and an up event are sent so the field sees one complete enter press.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private int opened() {
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Gives 0 when the intent has no "id" extra, a value no expected id here equals.
        return details.getIntExtra("id", 0);
    }

    @Test
    public void tilesAndEachKeywordsOwnResultsOpenPlatforms() throws Exception {
        screen = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        RecyclerView tiles = screen.findViewById(R.id.hotSearch_top_Recyclerview);
        waitFor(() -> row(tiles, 1) != null);
        row(tiles, 1).performClick();
        assertEquals(2, opened());

        find("");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        RecyclerView results = screen.findViewById(R.id.hotSearch_list_Recyclerview);
        // Each keyword's results replace the last: "学" gives three rows, then "数学" gives exactly
        // two, checked by text and order.
        find("学");
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        find("数学");
        waitFor(() -> texts(results).equals("乐学数学\n中学数学竞赛直播课\n") && row(results, 0) != null);
        row(results, 0).performClick();
        assertEquals(8, opened());

        find("没有这个平台");
        waitFor(() -> screen.findViewById(R.id.search_gone_rr).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.hotSearch_list_RR).getVisibility());
    }
}
