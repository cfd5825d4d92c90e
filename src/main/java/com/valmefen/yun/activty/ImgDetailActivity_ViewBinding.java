/*
 * Connects ImgDetailActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view under a root view, by default the window's decor view. It
 * stores iv, ivCollect and bannerView in the activity, and sends clicks on ivCollect, back,
 * ivSetting and ivDownload to onViewClick. unbind clears those fields, removes the listeners and
 * drops the target; it may be called only once.
 */
package com.valmefen.yun.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmefen.yun.R;

public class ImgDetailActivity_ViewBinding implements Unbinder {

    private ImgDetailActivity target;

    @UiThread
    public ImgDetailActivity_ViewBinding(ImgDetailActivity target) {
        // Uses the whole window as the search root, so the layout must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // so every bound id must exist in the layout.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // One lookup serves both as the ivCollect field and as a click target, so the two always
        // refer to the same view.
        View view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClick'");
        target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
        // Kept so unbind can remove this listener later; back, ivSetting and ivDownload are kept
        // the same way.
        viewIvCollect = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished, so one quick double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);

            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        // back gets only a listener and no field, since the activity uses it just for clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClick'");
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClick'");
        viewIvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.iv = null;
        target.ivCollect = null;
        target.bannerView = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        viewIvCollect.setOnClickListener(null);
        viewIvCollect = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;

    }

    private View viewIvCollect;

    private View viewBack;

    private View viewIvSetting;

    private View viewIvDownload;
}
