/*
 * Binds NewProjectAddActivity's annotated fields to views in its layout and wires the home and
 * confirm buttons to onViewClicked; unbind() reverses all of this. The one-argument constructor
 * uses the window's decor view as the lookup root. Each lookup throws if the id is absent or the
 * view has the wrong type, so binding must happen after the content view is set.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;

public class NewProjectAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). Null marks the binding as already released.
   */
  private NewProjectAddActivity target;

  /**
   * Kept so that unbind() can detach the click listener from this view.
   */
  private View ibHomeView;

  private View mTvConfirmView;

  @UiThread
  public NewProjectAddActivity_ViewBinding(NewProjectAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectAddActivity_ViewBinding(NewProjectAddActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.ibHome, "field 'ibHome' and method 'onViewClicked'");
    target.ibHome = Utils.castView(view, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    ibHomeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewProjectAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to these views.
    target.bar0View = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.llButton = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.viewpager = null;

    // Removes the listeners from the stored views so that they no longer call into the released
    // activity.
    ibHomeView.setOnClickListener(null);
    ibHomeView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
