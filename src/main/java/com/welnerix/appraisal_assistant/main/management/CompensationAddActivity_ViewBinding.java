/*
 * Looks up the six views that CompensationAddActivity marks with @BindView, checks that each has
 * the declared type, and stores it in the activity. unbind() nulls those fields again and may be
 * called only once.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class CompensationAddActivity_ViewBinding implements Unbinder {
  private CompensationAddActivity target;

  @UiThread
  public CompensationAddActivity_ViewBinding(CompensationAddActivity target) {
    // The decor view is the search root, so any id in the activity layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationAddActivity_ViewBinding(CompensationAddActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The id recycler_input fills the field mRecyclerInput; a missing id or a view of the wrong
    // type throws IllegalStateException here.
    target.mRecyclerInput = Utils.findRequiredViewAsType(source, R.id.recycler_input, "field 'mRecyclerInput'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationAddActivity target = this.target;
    // A second unbind() throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mRecyclerInput = null;
  }
}
