/*
 * Robolectric checks of the multi-type and section adapters. Each test binds rows in a laid-out
 * RecyclerView, then asserts the text and drawable resource each row shows. The section test also
 * clicks a row's more view and checks the position reported.
 */
package com.valmefen.yun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.yun.adapter.MultipleItemQuickAdapter;
import com.valmefen.yun.adapter.SectionQuickAdapter;
import com.valmefen.yun.entity.MySection;
import com.valmefen.yun.entity.QuickMultipleEntity;
import com.valmefen.yun.entity.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** A RecyclerView in a shown activity, holding adapter and laid out. */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // MainActivity only supplies a themed context; the list itself is never added to its
        // window.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Exact measure and layout at 1080x1920 make the RecyclerView create and bind its rows
        // without drawing, so getChildAt works right after.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static int image(View row) {
        // Reads the resource id that the drawable in the row's R.id.iv ImageView was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void multipleItemRowsShowTextImageAndImageWithText() {
        RecyclerView list = show(new MultipleItemQuickAdapter(new ArrayList<>(Arrays.asList(
                new QuickMultipleEntity(QuickMultipleEntity.TEXT, "文字内容"),
                new QuickMultipleEntity(QuickMultipleEntity.IMG, null),
                new QuickMultipleEntity(QuickMultipleEntity.IMG_TEXT, null),
                new QuickMultipleEntity(QuickMultipleEntity.IMG_TEXT, null)))));
        assertEquals(4, list.getChildCount());
        assertEquals("文字内容", ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // The image-only row's root view is itself the ImageView, unlike the other rows.
        assertEquals(R.mipmap.animation_img1, shadowOf(((ImageView) list.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // Both IMG_TEXT entities are identical, yet the rows are expected to show animation_img1
        // then animation_img2, so the image depends on the row rather than the entity.
        assertEquals(R.mipmap.animation_img1, image(list.getChildAt(2)));
        assertEquals(R.mipmap.animation_img2, image(list.getChildAt(3)));
    }

    @Test
    public void sectionRowsShowHeadersVideosAndReportMore() {
        List<MySection> data = new ArrayList<>(Arrays.asList(new MySection(true, "热门视频"),
                new MySection(false, new Video("海边日落")), new MySection(false, new Video("城市夜景"))));
        SectionQuickAdapter adapter = new SectionQuickAdapter(R.layout.item_section_content, R.layout.item_section_head, data);
        // A one-element array lets the lambda record a result: -1 means no child click, and -2
        // means a click on a view other than more.
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = view.getId() == R.id.more ? position : -2);
        RecyclerView list = show(adapter);
        assertEquals("热门视频", ((TextView) list.getChildAt(0).findViewById(R.id.header)).getText().toString());
        assertEquals("海边日落", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        assertEquals(R.mipmap.m_img2, image(list.getChildAt(1)));
        assertEquals("城市夜景", ((TextView) list.getChildAt(2).findViewById(R.id.tv)).getText().toString());
        assertEquals(R.mipmap.m_img1, image(list.getChildAt(2)));
        list.getChildAt(2).findViewById(R.id.more).performClick();
        // Position 2 counts the header row, so reported positions are adapter positions over
        // headers and videos together.
        assertEquals(2, clicked[0]);
    }
}
