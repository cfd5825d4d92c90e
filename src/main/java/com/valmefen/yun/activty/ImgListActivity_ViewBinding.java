/*
 * Finds ImgListActivity's three annotated views, the top bar, the list and bannerView, under a
 * root view and assigns them to the activity's fields. By default the root is the window's decor
 * view. unbind sets the fields back to null, and a second call throws IllegalStateException. No
 * click listeners are attached here.
 */
package com.valmefen.yun.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.yun.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgListActivity_ViewBinding implements Unbinder {

    private ImgListActivity target;

    @UiThread
    public ImgListActivity_ViewBinding(ImgListActivity target) {
        // Searches the whole window, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgListActivity_ViewBinding(ImgListActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // Each lookup throws with its description string if the id is missing from the layout.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgListActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.topbar = null;
        target.list = null;
        target.bannerView = null;

    }
}
