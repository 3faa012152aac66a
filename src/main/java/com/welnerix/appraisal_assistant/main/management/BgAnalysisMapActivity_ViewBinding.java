/*
 * Binds the map screen's title bar, its two buttons and the map view into the activity, and routes
 * clicks from six views to the activity's single onClick. Since every listener calls the same
 * method, onClick must tell the sources apart by the clicked view's id. Four of the clickable
 * views (llLocation, btn_clear, flMapSearch, btn_change_map) have no activity field and are
 * reachable only through the references kept here. unbind nulls the fields and detaches every
 * listener; it can run only once.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnerix.appraisal_assistant.R;

public class BgAnalysisMapActivity_ViewBinding implements Unbinder {
  private BgAnalysisMapActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener; they are set in the
   * constructor and nulled in unbind.
   */
  private View btnYesView;
  private View btnSelectView;
  private View llLocationView;
  private View btnClearView;
  private View flMapSearchView;
  private View btnChangeMapView;

  @UiThread
  public BgAnalysisMapActivity_ViewBinding(BgAnalysisMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BgAnalysisMapActivity_ViewBinding(final BgAnalysisMapActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the same reference can be cast, stored and given a
    // listener.
    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The view is looked up untyped first so a listener can be attached, then cast for the field;
    // the description names both field and method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // bmapView is the Baidu MapView and is only stored, with no listener.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // llLocation is bound for its click only; there is no field for it on the activity.
    view = Utils.findRequiredView(source, R.id.llLocation, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMapSearch, "method 'onClick'");
    flMapSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_map, "method 'onClick'");
    btnChangeMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BgAnalysisMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the old views, including the map
    // view.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.btnYes = null;
    target.btnSelect = null;
    target.bmapView = null;

    // Each listener is cleared before the reference is dropped, so a click delivered after unbind
    // cannot reach the released activity.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    flMapSearchView.setOnClickListener(null);
    flMapSearchView = null;
    btnChangeMapView.setOnClickListener(null);
    btnChangeMapView = null;
  }
}
