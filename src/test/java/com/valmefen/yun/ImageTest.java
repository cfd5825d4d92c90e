/*
 * Robolectric tests of the image screens, each started from a fresh MainActivity. They cover the
 * home grid, the category tab with its nested lists, and the detail page's collect, download and
 * set-wallpaper actions. Images come from URLs under the base returned by UserActions.serve, which
 * is given the collected_icon resource's bytes; "ok.png" is expected to load and "missing.png" to
 * fail. Assertions cover tips, dialogs, files in the wallpaper folder, LitePal rows and the
 * shadowed WallpaperManager.
 */
package com.valmefen.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valmefen.yun.activty.ImgDetailActivity;
import com.valmefen.yun.activty.ImgListActivity;
import com.valmefen.yun.entity.ImgBean;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    private MainActivity main;

    @Before
    public void start() {
        // Built before each test, so every test starts on the home tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeGridOpensTappedImage() throws Exception {
        RecyclerView list = UserActions.list(main, R.id.list);
        // The home list holds three images, and the second carries imgId "602".
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        ImgDetailActivity detail = UserActions.next(main, ImgDetailActivity.class);
        // The detail page receives the tapped ImgBean as the "bean" serializable extra.
        assertEquals("602", ((ImgBean) detail.getIntent().getSerializableExtra("bean")).imgId);
    }

    @Test
    public void categoriesOpenImageAndList() throws Exception {
        main.findViewById(R.id.tab2).performClick();
        RecyclerView rows = UserActions.list(main, R.id.list);
        // Tab 2 lists 18 category rows. Row 1, titled 风景大片, holds a nested image list under the
        // same R.id.list id.
        assertEquals(18, rows.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) rows.getChildAt(1);
        assertEquals("风景大片", ((TextView) row.findViewById(R.id.tv)).getText().toString());

        ((RecyclerView) row.findViewById(R.id.list)).getChildAt(1).performClick();
        // Idling the main looper runs any work the click posted before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ImgDetailActivity detail = UserActions.next(main, ImgDetailActivity.class);
        assertEquals("902", ((ImgBean) detail.getIntent().getSerializableExtra("bean")).imgId);

        row.findViewById(R.id.tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row title opens that category's image list, titled with the category name.
        ImgListActivity imgList = UserActions.next(main, ImgListActivity.class);
        assertEquals("风景大片", ((QMUITopBarLayout) imgList.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        RecyclerView grid = UserActions.list(imgList, R.id.list);
        assertEquals(3, grid.getChildCount());
        // The list page shows three images, and its first opens the detail page with imgId "901".
        grid.getChildAt(0).performClick();
        assertEquals("901", ((ImgBean) UserActions.next(imgList, ImgDetailActivity.class).getIntent().getSerializableExtra("bean")).imgId);
        ((ViewGroup) imgList.findViewById(R.id.topbar)).findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        // The QMUI back button added by initTopBar finishes the page.
        assertTrue(imgList.isFinishing());
    }

    private ImgDetailActivity open(String url) {
        // Every opened detail page uses imgId "77", which the collect test queries in LitePal.
        ImgDetailActivity.start(main, new ImgBean("77", url, url));
        return UserActions.next(main, ImgDetailActivity.class);
    }

    private static int drawableRes(android.graphics.drawable.Drawable drawable) {
        // Resource id that a shadowed drawable was created from, used to tell icons apart.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int tipIcon() {
        Dialog tip = ShadowDialog.getLatestDialog();
        // Icon of the most recently shown dialog, looked up as an ImageView with View.NO_ID inside
        // the dialog's window.
        return drawableRes(((ImageView) UserActions.find(tip.getWindow().getDecorView(), View.NO_ID, ImageView.class)).getDrawable());
    }

    @Test
    public void detailShowsImageAndBackCloses() throws Exception {
        ImgDetailActivity detail = open(UserActions.serve(main.getResources().openRawResource(R.mipmap.collected_icon)) + "ok.png");
        ImageView iv = detail.findViewById(R.id.iv);
        // Waits until the fetched image is set, then checks that the back view closes the page.
        UserActions.waitFor(() -> iv.getDrawable() != null);
        UserActions.click(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectTogglesAndSurvivesReopening() {
        View ivCollect = open("https://img.example.com/6/1.jpg").findViewById(R.id.ivCollect);
        // Starts uncollected. Three clicks go collected, uncollected, collected, and the icon and
        // the LitePal row count (1, 0, 1) follow each click.
        assertEquals(R.mipmap.collect_icon, drawableRes(ivCollect.getBackground()));
        for (boolean collected : new boolean[]{true, false, true}) {
            UserActions.click(ivCollect);
            assertEquals(collected ? R.mipmap.collected_icon : R.mipmap.collect_icon, drawableRes(ivCollect.getBackground()));
            assertEquals(collected ? 1 : 0, LitePal.where("imgId = ?", "77").find(ImgBean.class).size());
        }
        // A fresh detail page for the same bean shows collected, so the state comes from LitePal
        // rather than from the closed page.
        View reopened = open("https://img.example.com/6/1.jpg").findViewById(R.id.ivCollect);
        assertEquals(R.mipmap.collected_icon, drawableRes(reopened.getBackground()));
    }

    @Test
    public void downloadSavesOnceAndTellsTheAlbum() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImgDetailActivity detail = open(UserActions.serve(main.getResources().openRawResource(R.mipmap.collected_icon)) + "ok.png");
        // The saved file is expected under the wallpaper folder, named after the URL's last
        // segment.
        String path = App.getInstance().getWallPagerPath() + "ok.png";
        UserActions.click(detail.findViewById(R.id.ivDownload));
        UserActions.waitFor(() -> "下载成功".equals(UserActions.tip()));
        assertTrue(new File(path).length() > 0);
        // The media scanner must have been asked about that same path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // A second download of the same file must add only one dialog, the success tip, with no
        // loading dialog and no new fetch.
        int dialogs = ShadowDialog.getShownDialogs().size();
        UserActions.click(detail.findViewById(R.id.ivDownload));
        assertEquals("no loading, no fetch", dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("下载成功", UserActions.tip());
    }

    @Test
    public void downloadDeniedOrFailedShowsErrorTips() throws Exception {
        ImgDetailActivity detail = open(UserActions.serve(main.getResources().openRawResource(R.mipmap.collected_icon)) + "missing.png");
        int dialogs = ShadowDialog.getShownDialogs().size();
        UserActions.click(detail.findViewById(R.id.ivDownload));
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        // Feeds a denial (-1, PackageManager.PERMISSION_DENIED) for the requested permission. The
        // page must then show an error tip and no other dialog.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals("访问相册失败", UserActions.tip());
        int errorIcon = tipIcon();
        assertEquals("no loading, no fetch", dialogs + 1, ShadowDialog.getShownDialogs().size());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permission granted, a missing image gives the download error tip, with the same
        // icon as the denial tip.
        UserActions.click(detail.findViewById(R.id.ivDownload));
        UserActions.waitFor(() -> "下载失败".equals(UserActions.tip()));
        assertEquals(errorIcon, tipIcon());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The dialog before the tip is the loading dialog, which must be dismissed, and no partial
        // file may remain.
        assertFalse("loading hidden", shown.get(shown.size() - 2).isShowing());
        assertFalse(new File(App.getInstance().getWallPagerPath() + "missing.png").exists());
    }

    @Test
    public void setWallpaperDownloadsAndHandsTheImageToAndroid() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
        ImgDetailActivity detail = open(UserActions.serve(main.getResources().openRawResource(R.mipmap.collected_icon)) + "ok.png");
        WallpaperManager wallpaper = WallpaperManager.getInstance(detail);
        UserActions.click(detail.findViewById(R.id.ivSetting));
        // Waits until the shadowed WallpaperManager holds a system wallpaper bitmap. The image
        // must also be downloaded and the last dialog closed.
        UserActions.waitFor(() -> shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(new File(App.getInstance().getWallPagerPath() + "ok.png").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setWallpaperFailedFetchSetsNothing() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
        ImgDetailActivity detail = open(UserActions.serve(main.getResources().openRawResource(R.mipmap.collected_icon)) + "missing.png");
        UserActions.click(detail.findViewById(R.id.ivSetting));
        UserActions.waitFor(() -> "设置失败".equals(UserActions.tip()));
        // A failed fetch shows the set-wallpaper error tip and leaves the system wallpaper unset.
        assertEquals(null, shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
