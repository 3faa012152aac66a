/*
 * Binds the list fragment's RecyclerView and SwipeRefreshLayout to the views of its layout and
 * releases them again. The constructor requires both ids under the given root and throws if either
 * is absent or of another class. unbind nulls both fields and drops the fragment reference, and it
 * throws if called again.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class SurveyObjectListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SurveyObjectListFragment target;

  @UiThread
  public SurveyObjectListFragment_ViewBinding(SurveyObjectListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyObjectListFragment target = this.target;
    // Clearing the member before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
