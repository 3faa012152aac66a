/*
 * Looks up the six views that PageSettingActivity uses from its layout and assigns them to its
 * fields, then clears them in unbind. A missing id or a wrong view class makes
 * findRequiredViewAsType throw during construction. unbind may run only once.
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

public class PageSettingActivity_ViewBinding implements Unbinder {
  private PageSettingActivity target;

  @UiThread
  public PageSettingActivity_ViewBinding(PageSettingActivity target) {
    // Uses the window's decor view as the search root, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSettingActivity_ViewBinding(PageSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    // The layout id recycler_dictionary fills the field mRecyclerView. Renaming either one must
    // keep this pairing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dictionary, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSettingActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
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
