/*
 * Base for the app's pages. onCreate stores the activity, sets the subclass layout, binds
 * ButterKnife views and then calls init(), so subclasses do their setup in init with views already
 * bound. It also provides the top bar setup, one tracked loading dialog and short-lived tip
 * dialogs. The ad hooks call straight through: showVideoAd runs adCloseCallBack at once.
 */
package com.valmefen.yun.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valmefen.yun.R;

/**
 * 带广告的页面基类。这里没有广告平台：视频广告视为立即关闭（直接回调 adCloseCallBack()），
 * 横幅广告容器保持为空。
 */
public abstract class AdActivity extends AppCompatActivity {

    protected AdActivity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog before destruction so it does not outlive its window.
        hideLoading();
        super.onDestroy();
    }

    /**
     * 布局中 id 为 topbar 的标题栏：设置标题，返回键关闭页面
     */
    protected void initTopBar(String title) {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    protected void showLoading(String msg) {
        // Any earlier loading dialog is dismissed first, so the field tracks at most one.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    /**
     * Tip dialogs are not kept in a field; each one dismisses itself 1500 ms later through a
     * runnable posted on the given view.
     */
    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        view.postDelayed(dialog::dismiss, 1500);
    }

    /**
     * 视频广告（无广告平台：视为立即关闭）
     */
    protected void showVideoAd() {
        // Runs the close callback synchronously, so callers see the ad as already closed when
        // showVideoAd returns.
        adCloseCallBack();
    }

    /**
     * 视频广告关闭后回调
     */
    protected void adCloseCallBack() {
    }

    /**
     * 二级页面的两个横幅广告（无广告平台：容器保持为空）
     */
    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, View bannerView2) {
    }
}
