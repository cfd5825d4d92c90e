/*
 * Binds SettingFragment's views after inflation. The constructor looks up the top bar into the
 * fragment's field and gives each of the six row views a debouncing click listener that forwards
 * to viewClick. The row views are kept in fields so unbind can detach their listeners later.
 * unbind works once; a second call throws because target has already been cleared.
 */
package com.valmefen.yun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmefen.yun.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View layoutVideoWallView;
  private View layoutImgWallView;
  private View layoutFeedbackView;
  private View layoutPrivacyView;
  private View layoutPolicyView;
  private View layoutAboutView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView lookups throw if an id is missing from source, so the inflated layout
    // must contain every id bound here.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutVideoWall, "method 'viewClick'");
    layoutVideoWallView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on a row
    // starts its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutImgWall, "method 'viewClick'");
    layoutImgWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'viewClick'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    layoutPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPolicy, "method 'viewClick'");
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be nulled first, so any later unbind call hits
    // the exception above.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;

    // Listeners are removed before the references are dropped, so the row views no longer call
    // back into the fragment.
    layoutVideoWallView.setOnClickListener(null);
    layoutVideoWallView = null;
    layoutImgWallView.setOnClickListener(null);
    layoutImgWallView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
  }
}
