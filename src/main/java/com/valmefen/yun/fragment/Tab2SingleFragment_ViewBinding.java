/*
 * Assigns Tab2SingleFragment's list field from the inflated view, throwing if the id is absent;
 * unbind clears it and throws if called a second time.
 */
package com.valmefen.yun.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.yun.R;

public class Tab2SingleFragment_ViewBinding implements Unbinder {
  private Tab2SingleFragment target;

  public Tab2SingleFragment_ViewBinding(Tab2SingleFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab2SingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
