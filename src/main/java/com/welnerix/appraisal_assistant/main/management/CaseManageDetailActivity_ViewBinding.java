/*
 * Fills the six @BindView fields of the activity from its view tree, failing with a message naming
 * the field when a required view is missing. unbind sets the fields back to null and may run only
 * once per binding.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class CaseManageDetailActivity_ViewBinding implements Unbinder {
  private CaseManageDetailActivity target;

  @UiThread
  public CaseManageDetailActivity_ViewBinding(CaseManageDetailActivity target) {
    // Uses the window's decor view as the root to search for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseManageDetailActivity_ViewBinding(CaseManageDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the given type; the quoted name only goes
    // into the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_case_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseManageDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mTvConfirm = null;
  }
}
