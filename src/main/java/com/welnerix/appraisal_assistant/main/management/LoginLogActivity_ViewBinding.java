/*
 * Binds the login-log activity's views by looking up each id in a root view and assigning the
 * result to the matching activity field. The bindings are released again in unbind. Only views are
 * bound here; no click listeners are attached.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class LoginLogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private LoginLogActivity target;

  @UiThread
  public LoginLogActivity_ViewBinding(LoginLogActivity target) {
    // Uses the window's decor view as the root, so the activity's layout has to be set before this
    // constructor runs, or the lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLogActivity_ViewBinding(LoginLogActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is of another type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginLogActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views of its layout.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mFloatingActionButton = null;
    target.tvKeyword = null;
    target.searchBg = null;
    target.ivSearchClose = null;
    target.ivSort = null;
  }
}
