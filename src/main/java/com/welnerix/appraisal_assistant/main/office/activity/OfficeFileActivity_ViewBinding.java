/*
 * Connects OfficeFileActivity's fields to the views in its window and sends clicks on the three
 * file rows to the activity's onClick. The constructor fills the fields and attaches a listener to
 * each row, keeping the row views here; unbind clears the fields, detaches those listeners and may
 * run only once.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class OfficeFileActivity_ViewBinding implements Unbinder {
  private OfficeFileActivity target;

  /**
   * Kept only so unbind can remove the listeners from the same row views.
   */
  private View llFile1Click;
  private View llFile2Click;
  private View llFile3Click;

  @UiThread
  public OfficeFileActivity_ViewBinding(OfficeFileActivity activity) {
    // Searches from the window's decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OfficeFileActivity_ViewBinding(final OfficeFileActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.llFile1, "field 'llFile1' and method 'onClick'");
    target.llFile1 = Utils.castView(view, R.id.llFile1, "field 'llFile1'", LinearLayout.class);
    llFile1Click = view;
    // The debouncing listener drops a click that arrives before the previous one is reset, so a
    // quick double tap opens one detail screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFile2, "field 'llFile2' and method 'onClick'");
    target.llFile2 = Utils.castView(view, R.id.llFile2, "field 'llFile2'", LinearLayout.class);
    llFile2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFile3, "field 'llFile3' and method 'onClick'");
    target.llFile3 = Utils.castView(view, R.id.llFile3, "field 'llFile3'", LinearLayout.class);
    llFile3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeFileActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llFile1 = null;
    target.llFile2 = null;
    target.llFile3 = null;

    // Removing the listeners breaks the views' reference to the activity held by each anonymous
    // listener.
    llFile1Click.setOnClickListener(null);
    llFile1Click = null;
    llFile2Click.setOnClickListener(null);
    llFile2Click = null;
    llFile3Click.setOnClickListener(null);
    llFile3Click = null;
  }
}
