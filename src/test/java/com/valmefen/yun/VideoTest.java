/*
 * Robolectric tests for the video grid on tab3, the swipeable TikTok2Activity player, and the
 * collected-videos screen on tab4. The player is read through ShadowVideoView for the path and the
 * play state. Collect state comes from the resource id that ivCollect's background was created
 * from, and the stored TiktokBean rows are checked through LitePal. Each test starts from a fresh
 * MainActivity. playerPlaysSwipesAndCollects depends on the row it collected earlier in the same
 * test.
 */
package com.valmefen.yun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmefen.yun.entity.TiktokBean;
import com.valmefen.yun.toktik.CollectVideoActivity;
import com.valmefen.yun.toktik.TikTok2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * UserActions.find returns the first shown view with that id. The pager can hold several
     * pages, so this picks the one on screen.
     */
    private static ShadowVideoView video(TikTok2Activity player) {
        return shadowOf((VideoView) UserActions.find(player.getWindow().getDecorView(), R.id.video));
    }

    /**
     * getCreatedFromResId gives the mipmap id the background came from, so icon state is compared
     * by resource id.
     */
    private static int collectIcon(TikTok2Activity player) {
        return shadowOf(UserActions.find(player.getWindow().getDecorView(), R.id.ivCollect).getBackground()).getCreatedFromResId();
    }

    @Test
    public void videoGridOpensPlayerAtTappedPosition() throws Exception {
        main.findViewById(R.id.tab3).performClick();
        RecyclerView grid = UserActions.list(main, R.id.rv_tiktok);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("城市夜景", ((TextView) grid.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        grid.getChildAt(1).performClick();
        // Tapping row 1 of the grid must pass position 1 to the player.
        assertEquals(1, UserActions.next(main, TikTok2Activity.class).getIntent().getIntExtra("position", -1));
    }

    @Test
    public void playerPlaysSwipesAndCollects() throws Exception {
        // Position 1 is expected to play .../2.mp4 and, after one swipe, .../3.mp4.
        TikTok2Activity.start(main, 1);
        TikTok2Activity player = UserActions.next(main, TikTok2Activity.class);
        // Idling lets work the page posted to the main looper run before the video view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://video.example.com/2.mp4", video(player).getVideoPath());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());

        ViewPager2 vp = player.findViewById(R.id.vp);
        vp.beginFakeDrag();
        // A negative fakeDragBy moves ViewPager2 toward the next page; here it is 60% of the
        // pager's height.
        vp.fakeDragBy(-vp.getHeight() * 0.6f);
        vp.endFakeDrag();
        // The test waits for the pager to settle and for the shown video to change its path.
        UserActions.waitFor(() -> vp.getScrollState() == ViewPager2.SCROLL_STATE_IDLE
                && "https://video.example.com/3.mp4".equals(video(player).getVideoPath()));
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());

        assertEquals(R.mipmap.collect_icon, collectIcon(player));
        UserActions.find(player.getWindow().getDecorView(), R.id.ivCollect).performClick();
        assertEquals(R.mipmap.collected_icon, collectIcon(player));
        // The collected row is keyed by imgId equal to the .jpg URL of the video at .../3.mp4.
        assertEquals(1, LitePal.where("imgId = ?", "https://video.example.com/3.jpg").find(TiktokBean.class).size());

        // Position 2 is the same video as the swipe target, so the reopened player must show it as
        // collected. Tapping again must empty the table.
        TikTok2Activity.start(main, 2);
        TikTok2Activity reopened = UserActions.next(main, TikTok2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.collected_icon, collectIcon(reopened));
        UserActions.find(reopened.getWindow().getDecorView(), R.id.ivCollect).performClick();
        assertEquals(R.mipmap.collect_icon, collectIcon(reopened));
        assertEquals(0, LitePal.findAll(TiktokBean.class).size());
    }

    @Test
    public void collectedVideosOpenThePlayerOnThatVideo() throws Exception {
        main.findViewById(R.id.tab4).performClick();
        UserActions.click(main.findViewById(R.id.layoutVideoWall));
        CollectVideoActivity empty = UserActions.next(main, CollectVideoActivity.class);
        // Nothing is collected yet, so the grid starts empty.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.list)).getAdapter().getItemCount());

        TikTok2Activity.start(main, 3);
        TikTok2Activity player = UserActions.next(main, TikTok2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        UserActions.find(player.getWindow().getDecorView(), R.id.ivCollect).performClick();

        // The player's click is idled before returning to main, so the new row is stored before
        // the collection screen lists it.
        shadowOf(Looper.getMainLooper()).idle();
        UserActions.click(main.findViewById(R.id.layoutVideoWall));
        CollectVideoActivity collected = UserActions.next(main, CollectVideoActivity.class);
        RecyclerView grid = UserActions.list(collected, R.id.list);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        // The grid's row 0 must pass position 3, the position the player was started with, not its
        // index in the grid.
        assertEquals(3, UserActions.next(collected, TikTok2Activity.class).getIntent().getIntExtra("position", -1));
    }
}
