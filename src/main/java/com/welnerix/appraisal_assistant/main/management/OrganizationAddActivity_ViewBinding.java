/*
 * Looks up seventeen views of an OrganizationAddActivity layout by resource id and stores each one
 * in the matching field of the activity, then sets those fields back to null in unbind. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws when an id is
 * missing from the layout or the view has a different class. The layout and these field types must
 * therefore change together. Construction binds the fields, and unbind may run only once
 * afterwards.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

public class OrganizationAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null here means the bindings have already been cleared.
   */
  private OrganizationAddActivity target;

  @UiThread
  public OrganizationAddActivity_ViewBinding(OrganizationAddActivity target) {
    // Searches the window's decor view, so any view in the whole window can be found, including
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any given root view. Every field is assigned in this constructor, so a single
   * missing view makes the whole binding fail.
   */
  @UiThread
  public OrganizationAddActivity_ViewBinding(OrganizationAddActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.rvCC = Utils.findRequiredViewAsType(source, R.id.rvCC, "field 'rvCC'", RecyclerView.class);
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.ivDeleteCC = Utils.findRequiredViewAsType(source, R.id.ivDeleteCC, "field 'ivDeleteCC'", ImageView.class);
    target.ivDeleteAudit = Utils.findRequiredViewAsType(source, R.id.ivDeleteAudit, "field 'ivDeleteAudit'", ImageView.class);
    target.csFZR = Utils.findRequiredViewAsType(source, R.id.csFZR, "field 'csFZR'", CaptionSelectView.class);
    target.csBM = Utils.findRequiredViewAsType(source, R.id.csBM, "field 'csBM'", CaptionInputSelectView.class);
    // The layout id chk_fz differs in spelling from the field name chkFz. A rename on either side
    // must keep this id-to-field pairing.
    target.chkFz = Utils.findRequiredViewAsType(source, R.id.chk_fz, "field 'chkFz'", CheckBox.class);
    target.edSJBM = Utils.findRequiredViewAsType(source, R.id.edSJBM, "field 'edSJBM'", CaptionTextView.class);
    target.edBMMC = Utils.findRequiredViewAsType(source, R.id.edBMMC, "field 'edBMMC'", CaptionInputView.class);
    target.edLXDH = Utils.findRequiredViewAsType(source, R.id.edLXDH, "field 'edLXDH'", CaptionInputView.class);
    target.edYX = Utils.findRequiredViewAsType(source, R.id.edYX, "field 'edYX'", CaptionInputView.class);
    target.chkBMZT = Utils.findRequiredViewAsType(source, R.id.chkBMZT, "field 'chkBMZT'", Switch.class);
    // The field name and the id differ here as well: amount_view fills mAmountView.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationAddActivity target = this.target;
    // A second unbind throws rather than passing silently, which exposes a double release of the
    // same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // After this point the activity's view fields are null, so code that runs later must not touch
    // them.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvConfirm = null;
    target.rvCC = null;
    target.rvAudit = null;
    target.ivDeleteCC = null;
    target.ivDeleteAudit = null;
    target.csFZR = null;
    target.csBM = null;
    target.chkFz = null;
    target.edSJBM = null;
    target.edBMMC = null;
    target.edLXDH = null;
    target.edYX = null;
    target.chkBMZT = null;
    target.mAmountView = null;
  }
}
