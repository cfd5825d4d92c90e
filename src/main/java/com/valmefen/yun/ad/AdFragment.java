/*
 * Fragment base whose showVideoAd immediately calls the fragmentAdClose hook, which does nothing
 * unless a subclass overrides it.
 */
package com.valmefen.yun.ad;

import com.valmefen.yun.base.BaseFragment;

/**
 * 带广告的页面碎片。这里没有广告平台：视频广告视为立即关闭，直接回调 fragmentAdClose()。
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        fragmentAdClose();
    }

    /**
     * 视频广告关闭后回调
     */
    protected void fragmentAdClose() {
    }
}
