/*
 * Assigns TikTokListFragment's recycler view field from the inflated view, throwing if the
 * rv_tiktok id is missing; unbind nulls it and throws on a second call.
 */
package com.valmefen.yun.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.yun.R;

public class TikTokListFragment_ViewBinding implements Unbinder {
  private TikTokListFragment target;

  public TikTokListFragment_ViewBinding(TikTokListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tiktok, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TikTokListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
