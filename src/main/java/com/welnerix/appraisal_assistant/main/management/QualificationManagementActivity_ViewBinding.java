/*
 * Binds the qualification management screen's title bar, search input and list to fields of
 * QualificationManagementActivity, and clears them on unbind(). Views are found by id under the
 * given root, or under the window decor view when only the activity is passed.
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

import com.welnerix.appraisal_assistant.R;

public class QualificationManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null before clearing the fields.
   */
  private QualificationManagementActivity target;

  @UiThread
  public QualificationManagementActivity_ViewBinding(QualificationManagementActivity target) {
    // Requires the activity's layout to be installed already, since every lookup searches the
    // decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationManagementActivity_ViewBinding(QualificationManagementActivity target,
      View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // tvKeyword is typed EditText here, so the layout view with this id must be an EditText or the
    // lookup throws.
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    // The list field is read from the recycler_qualification id rather than an id matching its
    // name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_qualification, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationManagementActivity target = this.target;
    // Guards against a repeated unbind(), which throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one must also be added
    // to the other.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.tvKeyword = null;
    target.ivSearchClose = null;
    target.mRecyclerView = null;
  }
}
