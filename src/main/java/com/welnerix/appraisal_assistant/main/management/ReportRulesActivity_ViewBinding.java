/*
 * Binds ReportRulesActivity's title bar, rule list, refresh layout with its header, and
 * back-to-top button to the activity's fields, and releases them in unbind(). The single-argument
 * constructor searches the window decor view; the two-argument form searches a given root.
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

public class ReportRulesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(); any later call then throws.
   */
  private ReportRulesActivity target;

  @UiThread
  public ReportRulesActivity_ViewBinding(ReportRulesActivity target) {
    // Needs the activity's layout already set, since every lookup walks the decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRulesActivity_ViewBinding(ReportRulesActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Ids and field names differ for the list (recycler_report) and the button
    // (main_floating_action_btn).
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The header is typed as the app's RecyclerClassicsHeader, which initViews() installs as the
    // refresh header.
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    // An id missing from the layout, or bound to a view of another type, makes the lookup throw
    // with the quoted field name.
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field after dropping target stops the activity from keeping references to
    // its views.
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
