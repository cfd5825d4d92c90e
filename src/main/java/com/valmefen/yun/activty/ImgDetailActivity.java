/*
 * Shows one image passed in through the Intent and lets the user mark it as a favourite, download
 * it, or set it as the wallpaper. The favourite state lives in the LitePal table of ImgBean rows,
 * matched by imgId. It is read once in init and changed by the collect button. A tap on download
 * or wallpaper only records the view id and shows a video ad; adCloseCallBack later reads that id
 * and runs the matching action. Both actions ask for storage permission and build the same local
 * path from the URL's last segment. They reuse that file if it exists, or else download to a
 * ".tmp" file and rename it.
 */
package com.valmefen.yun.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.wallpaperlib.SetWallpaper;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.valmefen.yun.App;
import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.util.Utils;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

/**
 * 图片详情页
 */
public class ImgDetailActivity extends AdActivity {

    /**
     * FileProvider authority passed to SetWallpaper; init overwrites this starting value, and
     * setImgWall is only reached after init.
     */
    private String APP_AUTHORITY = "com.quexin.wallpager.fileprovider";

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private ImgBean bean;
    /**
     * Id of the last view clicked, kept so adCloseCallBack knows which deferred action to run; it
     * starts at 0, which matches no case there.
     */
    private int clickViewId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_img;
    }

    @Override
    protected void init() {
        APP_AUTHORITY = "com.valmefen.yun.fileprovider";
        // The Intent must carry an ImgBean under "bean", as start puts it; a missing extra would
        // fail on the next line at bean.url.
        bean = (ImgBean) getIntent().getSerializableExtra("bean");
        Glide.with(this).load(bean.url).into(iv);
        // Sets bean.isCollect and the icon from the database, so the flag the bean arrived with is
        // not trusted.
        initCollect();
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * 启动此页面
     */
    public static void start(Context context, ImgBean bean) {
        // The "bean" key here must match the key init reads back with getSerializableExtra.
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void adCloseCallBack() {
        // Runs the action chosen before the ad; ids other than download and wallpaper, such as
        // back or collect, fall through with no work.
        super.adCloseCallBack();
        switch (clickViewId) {
            case R.id.ivDownload:
                downloadImg();
                break;
            case R.id.ivSetting:
                setImgWall();
                break;
        }
    }

    @OnClick({R.id.back, R.id.ivSetting, R.id.ivDownload, R.id.ivCollect})
    public void onViewClick(View view) {
        // Stored before the switch, because the download and wallpaper cases return at once and
        // only act once the ad closes.
        clickViewId = view.getId();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivSetting:
            case R.id.ivDownload:
                showVideoAd();
                break;
            case R.id.ivCollect:
                // 收藏：如果是收藏了，将数据删除；如果没有收藏，将数据存入本地
                if (bean.isCollect) {
                    delCollect(bean);
                } else {
                    // Inserts a row that initCollect and delCollect later find by imgId; the flag
                    // and icon are then updated in memory to match.
                    bean.save();
                    bean.isCollect = true;
                    ivCollect.setBackgroundResource(R.mipmap.collected_icon);
                }
                break;
        }
    }

    /**
     * 初始化收藏图标状态
     */
    private void initCollect() {
        // Any row with this imgId counts as collected; a null or empty result means not collected.
        List<ImgBean> imgBeans = LitePal.where("imgId = ?", bean.imgId).find(ImgBean.class);
        bean.isCollect = (imgBeans != null && imgBeans.size() > 0);
        if (bean.isCollect) {
            ivCollect.setBackgroundResource(R.mipmap.collected_icon);
        } else {
            ivCollect.setBackgroundResource(R.mipmap.collect_icon);
        }
    }

    /**
     * 删除收藏
     */
    private void delCollect(ImgBean bean) {
        // Only the first matching row is deleted; if no row is found, the flag and icon are left
        // as they were.
        List<ImgBean> imgBeans = LitePal.where("imgId = ?", bean.imgId).find(ImgBean.class);
        if (imgBeans != null && imgBeans.size() > 0) {
            // 删除收藏
            imgBeans.get(0).delete();
            bean.isCollect = false;
            ivCollect.setBackgroundResource(R.mipmap.collect_icon);
        }
    }

    /**
     * 设为手机壁纸
     */
    private void setImgWall() {
        XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when only some of the requested permissions were granted,
                        // and that case is treated as a failure.
                        if (all) {
                            if (bean != null) {
                                // Takes the text after the last "/": a URL ending in
                                // "/pics/cat.jpg" gives "cat.jpg"; with no "/", lastIndexOf gives
                                // -1, so the whole URL is used.
                                String fileName = bean.url.substring(bean.url.lastIndexOf("/") + 1);
                                // Built the same way as in downloadImg, so an image saved by
                                // either action is reused by the other.
                                String localPath = App.getInstance().getWallPagerPath() + fileName;
                                File file = new File(localPath);
                                // Downloads go to a ".tmp" file that is renamed only once
                                // complete, so an existing file is a whole image.
                                if (file.exists()) {
                                    SetWallpaper.setWallpaper(activity, localPath, APP_AUTHORITY);
                                } else {
                                    showLoading("");
                                    // RxLife.toMain delivers the result on the main thread and
                                    // ties the request to this activity's lifecycle, so the
                                    // callbacks can touch views.
                                    RxHttp.get(bean.url)
                                            .asDownload(localPath + ".tmp")
                                            .to(RxLife.toMain(ImgDetailActivity.this))
                                            .subscribe(downloadedPath -> {
                                                // The rename gives the file the final name that the
                                                // exists() check above looks for; the wallpaper is
                                                // then set from that final path.
                                                new File(downloadedPath).renameTo(file);
                                                SetWallpaper.setWallpaper(activity, localPath, APP_AUTHORITY);
                                                hideLoading();
                                            }, throwable -> {
                                                // The loading view is hidden on both paths, so a
                                                // failed download does not leave it on screen.
                                                hideLoading();
                                                showErrorTip(iv, "设置失败");
                                            });
                                }
                            }
                        } else {
                            showErrorTip(iv, "访问相册失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        showErrorTip(iv, "访问相册失败");
                    }
                });
    }

    /**
     * 下载图片到本地
     */
    private void downloadImg() {
        XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            if (bean != null) {
                                String fileName = bean.url.substring(bean.url.lastIndexOf("/") + 1);
                                String localPath = App.getInstance().getWallPagerPath() + fileName;
                                File file = new File(localPath);
                                // A file already at the final path counts as downloaded, so the
                                // success tip shows without any network request.
                                if (file.exists()) {
                                    showSuccessTip(ivCollect, "下载成功");
                                } else {
                                    showLoading("");
                                    RxHttp.get(bean.url)
                                            .asDownload(localPath + ".tmp")
                                            .to(RxLife.toMain(ImgDetailActivity.this))
                                            .subscribe(downloadedPath -> {
                                                new File(downloadedPath).renameTo(file);
                                                hideLoading();
                                                // Called with the final path after the rename, not
                                                // with the ".tmp" path.
                                                Utils.refreshSystemAlbum(activity, localPath);
                                                showSuccessTip(ivCollect, "下载成功");
                                            }, throwable -> {
                                                hideLoading();
                                                showErrorTip(ivCollect, "下载失败");
                                            });
                                }
                            }
                        } else {
                            showErrorTip(iv, "访问相册失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        showErrorTip(iv, "访问相册失败");
                    }
                });
    }

}
