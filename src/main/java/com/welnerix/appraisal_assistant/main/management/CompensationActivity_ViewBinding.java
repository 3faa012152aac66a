/*
 * Looks up eighteen views of CompensationActivity by resource id, checks that each one has the
 * expected type, and stores it in the matching activity field. unbind() nulls those fields again.
 * No click handling is set up here. The only state is the target reference, which also shows
 * whether unbind() has already run.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.EditText;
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

public class CompensationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); a null value means the bindings were already cleared.
   */
  private CompensationActivity target;

  @UiThread
  public CompensationActivity_ViewBinding(CompensationActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationActivity_ViewBinding(CompensationActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, if the id is missing or the view is not of the given class.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // The check is against android.widget.Toolbar, so a layout that uses the androidx Toolbar
    // under this id fails when binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    target.linVerticalScreen = Utils.findRequiredViewAsType(source, R.id.linVerticalScreen, "field 'linVerticalScreen'", LinearLayout.class);
    target.linHorizontalScreen = Utils.findRequiredViewAsType(source, R.id.linHorizontalScreen, "field 'linHorizontalScreen'", LinearLayout.class);
    // The field name differs from the id (recycler_user), so renaming that id in the layout also
    // requires changing this line.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_user, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewContent, "field 'mRecyclerViewContent'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The view with this id must be the project's RecyclerClassicsHeader type or a subclass of it,
    // otherwise the cast check throws.
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLeft, "field 'mRecyclerViewLeft'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationActivity target = this.target;
    // Calling unbind() twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.tvKeyword = null;
    target.ivSort = null;
    target.tvDate = null;
    target.ivCustom = null;
    target.ivSearchClose = null;
    target.linVerticalScreen = null;
    target.linHorizontalScreen = null;
    target.mRecyclerView = null;
    target.mRecyclerViewContent = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mFloatingActionButton = null;
    target.mRecyclerViewLeft = null;
  }
}
