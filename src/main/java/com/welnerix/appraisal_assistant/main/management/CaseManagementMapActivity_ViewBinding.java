/*
 * Connects the view fields of CaseManagementMapActivity to views in its window by resource id, and
 * sends clicks on four of those views to the activity's onViewClicked(View). The two-argument
 * constructor does every lookup at once and keeps the four clickable views in fields of its own.
 * unbind() must be called once, later, to null the activity's fields and remove the click
 * listeners from the kept views.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnerix.appraisal_assistant.R;

public class CaseManagementMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private CaseManagementMapActivity target;

  /**
   * These four keep the clickable views so unbind() can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View flSendView;
  private View flCancelView;
  private View tvAddView;
  private View llLocationView;

  @UiThread
  public CaseManagementMapActivity_ViewBinding(CaseManagementMapActivity target) {
    // Starting from the decor view lets the search reach any id in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseManagementMapActivity_ViewBinding(final CaseManagementMapActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that message, so a layout change fails
    // here at bind time.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    // The lookup is split into findRequiredView and castView so the untyped view can be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.flSend, "field 'flSend' and method 'onViewClicked'");
    target.flSend = Utils.castView(view, R.id.flSend, "field 'flSend'", FrameLayout.class);
    flSendView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once; the activity tells the four buttons apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCancel, "field 'flCancel' and method 'onViewClicked'");
    target.flCancel = Utils.castView(view, R.id.flCancel, "field 'flCancel'", FrameLayout.class);
    flCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerMap = Utils.findRequiredViewAsType(source, R.id.recycler_map, "field 'recyclerMap'", RecyclerView.class);
    target.mCLContentBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom_sheet, "field 'mCLContentBottomSheet'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseManagementMapActivity target = this.target;
    // A second unbind() fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.constraint = null;
    target.flSend = null;
    target.flCancel = null;
    target.edSearch = null;
    target.tvAdd = null;
    target.llLocation = null;
    target.recyclerMap = null;
    target.mCLContentBottomSheet = null;

    // The anonymous listeners hold the activity, so they are detached here to let the activity be
    // garbage collected.
    flSendView.setOnClickListener(null);
    flSendView = null;
    flCancelView.setOnClickListener(null);
    flCancelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
