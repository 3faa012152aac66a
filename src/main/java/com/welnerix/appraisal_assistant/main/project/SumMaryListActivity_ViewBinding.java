/*
 * Ties the five view fields of SumMaryListActivity, including the RecyclerView and
 * SwipeRefreshLayout, to layout views in ButterKnife's Unbinder style, and clears them on unbind.
 * Each lookup requires the id to exist with the stated type, or binding throws.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class SumMaryListActivity_ViewBinding implements Unbinder {
  private SumMaryListActivity target;

  @UiThread
  public SumMaryListActivity_ViewBinding(SumMaryListActivity target) {
    // Searching from the decor view reaches every view in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SumMaryListActivity_ViewBinding(SumMaryListActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // The field mRecyclerView binds to the id recycler_summaryList. The quoted text names the
    // field in any error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_summaryList, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SumMaryListActivity target = this.target;
    // Unbinding twice throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after the activity is destroyed.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
