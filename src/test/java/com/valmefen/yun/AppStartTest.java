/*
 * Robolectric tests of MainActivity's start and tab switching. main() is a launcher that runs only
 * the start test against a local policy server. The start test checks the four tab labels and
 * their selection, then renders the window to a PNG. The tab test clicks each tab and checks which
 * fragment is visible.
 */
package com.valmefen.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valmefen.yun.fragment.SettingFragment;
import com.valmefen.yun.fragment.Tab2Fragment;
import com.valmefen.yun.fragment.Tab2SingleFragment;
import com.valmefen.yun.fragment.TikTokListFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import policyserver.PolicyServer;

/**
 * Also the app's start under Robolectric, its host here (see README): main() runs the policy
 * server stand-in, points the app at it, launches MainActivity as Android would and saves the
 * first screen as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Tab view ids in the same order as MainActivity's tabs and fragments.
     */
    static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};

    public static void main(String[] args) throws Exception {
        // The returned base URL becomes the yun.baseUrl system property, which PrivacyActivity
        // reads in place of ApiConfig.baseUrl.
        System.setProperty("yun.baseUrl", PolicyServer.start(0, new File("stubs/policy/0.txt"), new File("stubs/policy/1.txt")));
        // Runs only the start test; any failures are printed with their traces.
        Result result = new JUnitCore().run(Request.method(AppStartTest.class, "startShowsFourTabsAndHome"));
        for (Failure f : result.getFailures()) System.out.println("FAIL " + f + "\n" + f.getTrace());
        // Robolectric and Glide leave non-daemon threads behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void startShowsFourTabsAndHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] labels = {"首页", "静态壁纸", "视频壁纸", "我的"};
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = activity.findViewById(TABS[i]);
            assertTrue(tab.isShown());
            assertEquals(labels[i], tab.getText().toString());
            // Only the first tab is selected, as showTab(0) in onCreate leaves it.
            assertEquals(i == 0, tab.isSelected());
        }
        UserActions.list(activity, R.id.list);

        // Native graphics mode makes this draw real pixels into a bitmap the size of the laid-out
        // decor view.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots if needed; try-with-resources closes the stream even if
        // compressing fails.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] fragments = {Tab2SingleFragment.class, Tab2Fragment.class, TikTokListFragment.class, SettingFragment.class};
        int[] firstViews = {R.id.list, R.id.topbar, R.id.rv_tiktok, R.id.topbar};
        String[] titles = {null, "静态壁纸", null, "我的"};
        // Clicks from the last tab back to the first. The first three clicks each add a new
        // fragment beside those already added, and the last click reshows the home fragment added
        // at start.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            Fragment shown = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    // A second visible fragment fails here, and no visible fragment fails at the
                    // class check, so exactly one must be visible after each click.
                    assertEquals(null, shown);
                    shown = f;
                }
            }
            assertEquals(fragments[i], shown.getClass());
            View first = UserActions.find(activity.getWindow().getDecorView(), firstViews[i]);
            assertTrue(first.isShown());
            // Only tabs with a titled QMUI top bar check the title; the others only check that
            // their first view is shown.
            if (titles[i] != null) assertEquals(titles[i], ((QMUITopBarLayout) first).getTopBar().getTitle().toString());
        }
    }
}
