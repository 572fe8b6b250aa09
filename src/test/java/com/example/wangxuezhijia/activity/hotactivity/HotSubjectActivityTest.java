/*
 * Tests the hot subject screen, which gets a subject id and its grade and subject names as extras,
 * lists the matching platforms and opens details for a tapped row. The first page must show four
 * named rows, and the two labels must echo the name extras. After pull is called with false and
 * then with true, the adapter holds two items, and tapping the second starts the details screen
 * for platform 8.
 */
package com.example.wangxuezhijia.activity.hotactivity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.AppTest;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.example.wangxuezhijia.Views.pull;
import static com.example.wangxuezhijia.Views.row;
import static com.example.wangxuezhijia.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HotSubjectActivityTest extends AppTest {

    @Test
    public void listsTheSubjectsPlatformsPageByPageAndOneOpens() throws Exception {
        Intent intent = new Intent(app(), HotSubjectActivity.class)
                .putExtra("subjectkid", 2).putExtra("subjectKname", "数学").putExtra("subjectCname", "初中");
        HotSubjectActivity screen = Robolectric.buildActivity(HotSubjectActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.hotSubject_recyclerview);
        // The whole first page is compared as one string, so any change in order or count fails
        // here.
        waitFor(() -> texts(list).equals("启明在线课堂\n中小学数学在线小班课\n乐学数学\n中学数学竞赛直播课\n"));
        assertEquals("初中\n数学\n", texts(screen.findViewById(R.id.cname_text)) + texts(screen.findViewById(R.id.kname_text)));
        SmartRefreshLayout refresh = screen.findViewById(R.id.hotSubject_smartRefresh);
        pull(refresh, false);
        pull(refresh, true);
        waitFor(() -> row(list, 1) != null);
        // The count goes from four to two after the two pulls, and the test taps the second of
        // these.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(8, details.getIntExtra("id", 0));
    }
}
