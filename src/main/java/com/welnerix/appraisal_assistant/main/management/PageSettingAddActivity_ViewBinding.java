/*
 * Binds twenty-five views of a PageSettingAddActivity layout to its fields by resource id, and
 * sets them back to null in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, so a
 * missing id or a view of another class stops the binding with an exception. Every field below
 * must therefore match a view of the same class in the layout. unbind may be called only once
 * after construction.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.AmountView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

public class PageSettingAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as released.
   */
  private PageSettingAddActivity target;

  @UiThread
  public PageSettingAddActivity_ViewBinding(PageSettingAddActivity target) {
    // Searches the window's decor view, so toolbar views outside the content area are found as
    // well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSettingAddActivity_ViewBinding(PageSettingAddActivity target, View source) {
    this.target = target;

    // Each assignment checks both that the view exists and that it has the declared class, in the
    // order listed. The first failure stops the binding of every remaining field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // rlHeadImage and image are looked up separately, so the layout must contain both ids. Nesting
    // one inside the other does not replace either lookup.
    target.rlHeadImage = Utils.findRequiredViewAsType(source, R.id.rlHeadImage, "field 'rlHeadImage'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.edSSLB = Utils.findRequiredViewAsType(source, R.id.edSSLB, "field 'edSSLB'", CaptionTextView.class);
    target.edZDJZ = Utils.findRequiredViewAsType(source, R.id.edZDJZ, "field 'edZDJZ'", CaptionInputView.class);
    target.chkMRXS = Utils.findRequiredViewAsType(source, R.id.chkMRXS, "field 'chkMRXS'", CheckBox.class);
    target.tvMRXS = Utils.findRequiredViewAsType(source, R.id.tvMRXS, "field 'tvMRXS'", TextView.class);
    // The linear layouts llMrxs and llChange are bound alongside their text and checkbox views, so
    // the activity can work with each container as a whole.
    target.llMrxs = Utils.findRequiredViewAsType(source, R.id.llMrxs, "field 'llMrxs'", LinearLayout.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.llChange, "field 'llChange'", LinearLayout.class);
    target.tvIsChange = Utils.findRequiredViewAsType(source, R.id.tvIsChange, "field 'tvIsChange'", TextView.class);
    target.chkIsChange = Utils.findRequiredViewAsType(source, R.id.chkIsChange, "field 'chkIsChange'", CheckBox.class);
    target.edKJSX = Utils.findRequiredViewAsType(source, R.id.edKJSX, "field 'edKJSX'", CaptionInputView.class);
    target.edZDLX = Utils.findRequiredViewAsType(source, R.id.edZDLX, "field 'edZDLX'", CaptionTextView.class);
    target.edZDMC = Utils.findRequiredViewAsType(source, R.id.edZDMC, "field 'edZDMC'", CaptionInputView.class);
    target.chkQYZT = Utils.findRequiredViewAsType(source, R.id.chkQYZT, "field 'chkQYZT'", CheckBox.class);
    target.edBZ = Utils.findRequiredViewAsType(source, R.id.edBZ, "field 'edBZ'", CaptionInputView.class);
    target.csKJLX = Utils.findRequiredViewAsType(source, R.id.csKJLX, "field 'csKJLX'", CaptionInputSelectView.class);
    target.csYp = Utils.findRequiredViewAsType(source, R.id.csYp, "field 'csYp'", CaptionInputSelectView.class);
    target.csZp = Utils.findRequiredViewAsType(source, R.id.csZp, "field 'csZp'", CaptionInputSelectView.class);
    target.csKJZT = Utils.findRequiredViewAsType(source, R.id.csKJZT, "field 'csKJZT'", CaptionInputSelectView.class);
    target.csKj = Utils.findRequiredViewAsType(source, R.id.csKj, "field 'csKj'", CaptionInputSelectView.class);
    // The id amount_view fills the field mAmountView. A rename in the layout or the class must
    // keep this pairing.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSettingAddActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the check above.
    this.target = null;

    // Every field bound in the constructor is set back to null here. Any field added to the
    // constructor needs a matching line in this list.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvConfirm = null;
    target.rlHeadImage = null;
    target.image = null;
    target.edSSLB = null;
    target.edZDJZ = null;
    target.chkMRXS = null;
    target.tvMRXS = null;
    target.llMrxs = null;
    target.llChange = null;
    target.tvIsChange = null;
    target.chkIsChange = null;
    target.edKJSX = null;
    target.edZDLX = null;
    target.edZDMC = null;
    target.chkQYZT = null;
    target.edBZ = null;
    target.csKJLX = null;
    target.csYp = null;
    target.csZp = null;
    target.csKJZT = null;
    target.csKj = null;
    target.mAmountView = null;
  }
}
