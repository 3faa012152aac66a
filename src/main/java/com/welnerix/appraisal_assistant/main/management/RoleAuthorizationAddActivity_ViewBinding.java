/*
 * Wires the activity's @BindView fields to views in its layout and clears them again. The
 * two-argument constructor looks up every id in the source view through
 * Utils.findRequiredViewAsType, which also checks each view's type against its field. The
 * one-argument constructor uses the window's decor view as that source. unbind nulls every bound
 * field and the stored target, so a second call finds target null and throws
 * IllegalStateException.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.AmountView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

public class RoleAuthorizationAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private RoleAuthorizationAddActivity target;

  @UiThread
  public RoleAuthorizationAddActivity_ViewBinding(RoleAuthorizationAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleAuthorizationAddActivity_ViewBinding(RoleAuthorizationAddActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when an id is absent from the source or the
    // view has the wrong type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.edJSMC = Utils.findRequiredViewAsType(source, R.id.edJSMC, "field 'edJSMC'", CaptionInputView.class);
    target.csSJFW = Utils.findRequiredViewAsType(source, R.id.csSJFW, "field 'csSJFW'", CaptionInputSelectView.class);
    target.csJSQX = Utils.findRequiredViewAsType(source, R.id.csJSQX, "field 'csJSQX'", CaptionInputSelectView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
    target.chkZT = Utils.findRequiredViewAsType(source, R.id.chkZT, "field 'chkZT'", Switch.class);
    target.edBZ = Utils.findRequiredViewAsType(source, R.id.edBZ, "field 'edBZ'", CaptionInputView.class);
    target.mRecyclerRole = Utils.findRequiredViewAsType(source, R.id.recycler_role, "field 'mRecyclerRole'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAuthorizationAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures that any later unbind call trips the guard above.
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.edJSMC = null;
    target.csSJFW = null;
    target.csJSQX = null;
    target.mAmountView = null;
    target.chkZT = null;
    target.edBZ = null;
    target.mRecyclerRole = null;
  }
}
