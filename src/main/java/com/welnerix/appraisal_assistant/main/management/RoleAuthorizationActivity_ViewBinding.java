/*
 * Links the activity's nine view fields to the views in its layout and clears them again later.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id in the given source view, checks the view's type and assigns it to the matching field,
 * and it fails if a view is missing or has another type. unbind sets those fields to null once,
 * and a second call throws.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoleAuthorizationActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity to clear; it is null after unbind.
   */
  private RoleAuthorizationActivity target;

  @UiThread
  public RoleAuthorizationActivity_ViewBinding(RoleAuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleAuthorizationActivity_ViewBinding(RoleAuthorizationActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The id recycler_role differs from the field name mRecyclerView; the description string names
    // the field so that lookup errors point to it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_role, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAuthorizationActivity target = this.target;
    // target is read into a local and then set to null before the fields are cleared, so a
    // repeated unbind fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mFloatingActionButton = null;
  }
}
