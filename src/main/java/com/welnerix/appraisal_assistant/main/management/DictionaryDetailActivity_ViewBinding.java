/*
 * Binds the five view fields of DictionaryDetailActivity to views found by id, and clears them
 * again on unbind. The constructors look up each view under a root view and assign it, cast to the
 * field's type. unbind nulls the same fields and the stored target.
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

import com.welnerix.appraisal_assistant.R;

public class DictionaryDetailActivity_ViewBinding implements Unbinder {
  private DictionaryDetailActivity target;

  @UiThread
  public DictionaryDetailActivity_ViewBinding(DictionaryDetailActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryDetailActivity_ViewBinding(DictionaryDetailActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is not in the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
  }
}
