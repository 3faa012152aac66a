/*
 * Connects GroupSettingActivity's view fields, including a list, its pull-to-refresh layout and
 * header, and a floating action button, to views found by id, and clears them in unbind. Without
 * an explicit root, the window's decor view is searched. Each lookup is required and throws if the
 * id is absent or the view is of another class. The target reference doubles as a one-time guard,
 * so unbind works only once.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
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

public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to know whether clearing is
   * still allowed.
   */
  private GroupSettingActivity target;

  @UiThread
  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // The decor view is the window's top view, so every id in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSettingActivity_ViewBinding(GroupSettingActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerGroup = Utils.findRequiredViewAsType(source, R.id.recyclerGroup, "field 'recyclerGroup'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    // The id here is main_floating_action_btn, not the field name, so renaming it in the layout
    // must be matched in this line.
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSettingActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so it must not use them once
    // unbind has run.
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mIvTitle = null;
    target.mToolbar = null;
    target.recyclerGroup = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mFloatingActionButton = null;
  }
}
