/*
 * Wires the RvAdapter.ViewHolder fields to views found by id in the item view, and clears them
 * again on unbind. One binding object serves one holder, and unbind may be called only once.
 */
package com.valmefen.yun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.yun.R;

public class RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAdapter.ViewHolder target;

  public RvAdapter$ViewHolder_ViewBinding(RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, and the
    // message names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvItemItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.more = null;
    target.rvItemItem = null;
  }
}
