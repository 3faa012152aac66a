/*
 * Binds the operation-log detail screen's title bar, login labels, the two JSON views and their
 * containers to fields of OperationLogDetailActivity, and clears them again. The two-argument
 * constructor fills each field from the given root view through Utils.findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type. unbind first drops the stored target
 * and then nulls every bound field, so the activity keeps no view references afterwards.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dandan.jsonhandleview.library.JsonViewLayout;
import com.welnerix.appraisal_assistant.R;

public class OperationLogDetailActivity_ViewBinding implements Unbinder {
  private OperationLogDetailActivity target;

  @UiThread
  public OperationLogDetailActivity_ViewBinding(OperationLogDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the content layout is
    // reachable; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationLogDetailActivity_ViewBinding(OperationLogDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The ids newJson and oldJson differ from their field names, which is why the descriptions
    // name the fields rather than the ids.
    target.newJsonViewLayout = Utils.findRequiredViewAsType(source, R.id.newJson, "field 'newJsonViewLayout'", JsonViewLayout.class);
    target.oldJsonViewLayout = Utils.findRequiredViewAsType(source, R.id.oldJson, "field 'oldJsonViewLayout'", JsonViewLayout.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tvLoginName, "field 'tvLoginName'", TextView.class);
    target.tvLoginContent = Utils.findRequiredViewAsType(source, R.id.tvLoginContent, "field 'tvLoginContent'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tvLoginTime, "field 'tvLoginTime'", TextView.class);
    target.linNew = Utils.findRequiredViewAsType(source, R.id.linNew, "field 'linNew'", LinearLayout.class);
    target.linOld = Utils.findRequiredViewAsType(source, R.id.linOld, "field 'linOld'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationLogDetailActivity target = this.target;
    // A second call finds target already null and throws here instead of nulling fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.newJsonViewLayout = null;
    target.oldJsonViewLayout = null;
    target.tvLoginName = null;
    target.tvLoginContent = null;
    target.tvLoginTime = null;
    target.linNew = null;
    target.linOld = null;
  }
}
