/*
 * Binds the activity's seven view fields by id and clears them again. The constructor looks up
 * each view under a root view and casts it to the field's type, and unbind sets every field to
 * null. The one-argument constructor uses the window's decor view as that root, so the layout must
 * already be set.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class OfficeFileDetailActivity_ViewBinding implements Unbinder {
  private OfficeFileDetailActivity target;

  @UiThread
  public OfficeFileDetailActivity_ViewBinding(OfficeFileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeFileDetailActivity_ViewBinding(OfficeFileDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type, so the layout and the fields must stay in step.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerFile, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeFileDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.tvKeyword = null;
    target.ivSearchClose = null;
    target.mRecyclerView = null;
  }
}
