/*
 * Connects the project file list screen's layout to its fields: the title icon and text, the title
 * row, the confirm text, the toolbar and the file list. The constructor assigns each view from its
 * layout id, and `unbind()` clears them once. There are no tap listeners, so unbinding only resets
 * fields.
 */
package com.welnerix.appraisal_assistant.main.survey;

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

import com.welnerix.appraisal_assistant.R;

public class ProjectFileListActivity_ViewBinding implements Unbinder {
  private ProjectFileListActivity target;

  @UiThread
  public ProjectFileListActivity_ViewBinding(ProjectFileListActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFileListActivity_ViewBinding(ProjectFileListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The field `rvFiles` is filled from the id `recyclerFile`, so the layout must keep that id.
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.recyclerFile, "field 'rvFiles'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFileListActivity target = this.target;
    // A second call throws, because the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.rvFiles = null;
  }
}
