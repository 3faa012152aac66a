/*
 * Binds the list activity's view fields to views looked up by id, and clears them again on unbind.
 * The lookups either run against the window's decor view or against a given source view, and each
 * one must succeed or construction stops with an exception. The stored target doubles as the bound
 * flag, so unbind works once and a second call throws.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.ImageButton;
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

public class KqMessageListActivity_ViewBinding implements Unbinder {
  private KqMessageListActivity target;

  @UiThread
  public KqMessageListActivity_ViewBinding(KqMessageListActivity target) {
    // The decor view is the root of the whole window, so this form only finds the views once the
    // activity's layout has been set; called earlier, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KqMessageListActivity_ViewBinding(KqMessageListActivity target, View source) {
    // Kept so unbind can later reach the same activity; a non-null value here means the fields are
    // currently bound.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the source or the view is
    // of another type, and the quoted field name goes into that error message.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    // Unlike the others, this field's name differs from its id, main_floating_action_btn, so
    // renaming either side needs care.
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KqMessageListActivity target = this.target;
    // A null target means unbind already ran, so repeating it fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial run leaves the binding marked as released.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding; a new field must be added to both lists.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mFloatingActionButton = null;
  }
}
