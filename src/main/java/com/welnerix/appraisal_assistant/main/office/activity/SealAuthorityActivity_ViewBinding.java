/*
 * Binds fourteen views of SealAuthorityActivity's layout into its fields by id, under the window's
 * decor view or a given root. unbind sets them back to null so the activity no longer holds them.
 * Names are taken as they stand: tv_Processing is a TextView while tvProcessing is a ProgressBar,
 * and two fields take ids spelled differently from the field.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class SealAuthorityActivity_ViewBinding implements Unbinder {
  private SealAuthorityActivity target;

  @UiThread
  public SealAuthorityActivity_ViewBinding(SealAuthorityActivity target) {
    // Uses the decor view as root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SealAuthorityActivity_ViewBinding(SealAuthorityActivity target, View source) {
    this.target = target;

    // Every lookup throws if the layout lacks the id or holds a view of another type, so a layout
    // change must keep all fourteen ids and types.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    // Field and id names differ here: main_floating_action_btn binds mFloatingActionButton.
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    target.tv_Processing = Utils.findRequiredViewAsType(source, R.id.tv_Processing, "field 'tv_Processing'", TextView.class);
    // This one is a ProgressBar despite its name; tv_Processing above is the TextView.
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tvProcessing, "field 'tvProcessing'", ProgressBar.class);
    // Another name mismatch: iv_filtrate binds ivFiltrate.
    target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealAuthorityActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields, so a second call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mFloatingActionButton = null;
    target.tvKeyword = null;
    target.ivSort = null;
    target.ivSearchClose = null;
    target.tv_Processing = null;
    target.tvProcessing = null;
    target.ivFiltrate = null;
  }
}
