package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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

/**
 * Fills DictionaryAddActivity's twenty-two view fields from its layout: toolbar title, icon and
 * confirm text, a header image area, caption text, input and select views, a status checkbox and
 * an amount view. Construction assigns each field from the source view and unbind sets the same
 * fields back to null, so both lists must change together when a field is added or removed. The
 * binding holds the activity until unbind and refuses a second unbind.
 */
public class DictionaryAddActivity_ViewBinding implements Unbinder {
  private DictionaryAddActivity target;

  @UiThread
  public DictionaryAddActivity_ViewBinding(DictionaryAddActivity target) {
    // The decor view contains the whole activity content, so every id below is searched across the
    // full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryAddActivity_ViewBinding(DictionaryAddActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another class throws, and the quoted text
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // rlHeadImage is the container and image the CircleImageView inside the header area.
    target.rlHeadImage = Utils.findRequiredViewAsType(source, R.id.rlHeadImage, "field 'rlHeadImage'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    // edSSLB and edZDLX are bound as CaptionTextView, not CaptionInputView, unlike the other ed
    // fields.
    target.edSSLB = Utils.findRequiredViewAsType(source, R.id.edSSLB, "field 'edSSLB'", CaptionTextView.class);
    target.edZDJZ = Utils.findRequiredViewAsType(source, R.id.edZDJZ, "field 'edZDJZ'", CaptionInputView.class);
    target.edMRXS = Utils.findRequiredViewAsType(source, R.id.edMRXS, "field 'edMRXS'", CaptionInputView.class);
    target.edKJSX = Utils.findRequiredViewAsType(source, R.id.edKJSX, "field 'edKJSX'", CaptionInputView.class);
    target.edZDLX = Utils.findRequiredViewAsType(source, R.id.edZDLX, "field 'edZDLX'", CaptionTextView.class);
    target.edZDMC = Utils.findRequiredViewAsType(source, R.id.edZDMC, "field 'edZDMC'", CaptionInputView.class);
    target.chkQYZT = Utils.findRequiredViewAsType(source, R.id.chkQYZT, "field 'chkQYZT'", CheckBox.class);
    target.edBZ = Utils.findRequiredViewAsType(source, R.id.edBZ, "field 'edBZ'", CaptionInputView.class);
    // Seven fields are bound as CaptionInputSelectView, including ZKXL, which keeps its name
    // without the cs prefix.
    target.csKJLX = Utils.findRequiredViewAsType(source, R.id.csKJLX, "field 'csKJLX'", CaptionInputSelectView.class);
    target.csYp = Utils.findRequiredViewAsType(source, R.id.csYp, "field 'csYp'", CaptionInputSelectView.class);
    target.csZp = Utils.findRequiredViewAsType(source, R.id.csZp, "field 'csZp'", CaptionInputSelectView.class);
    target.csQZWS = Utils.findRequiredViewAsType(source, R.id.csQZWS, "field 'csQZWS'", CaptionInputSelectView.class);
    target.csJFFW = Utils.findRequiredViewAsType(source, R.id.csJFFW, "field 'csJFFW'", CaptionInputSelectView.class);
    target.ZKXL = Utils.findRequiredViewAsType(source, R.id.ZKXL, "field 'ZKXL'", CaptionInputSelectView.class);
    target.csKJZT = Utils.findRequiredViewAsType(source, R.id.csKJZT, "field 'csKJZT'", CaptionInputSelectView.class);
    // mAmountView uses the amount_view id, the same id the edit dialog in DictionaryActivity looks
    // up in its own layout.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above stops any repeat even if nulling
    // a field were to fail.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the views are not held after the
    // activity lets go of them.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvConfirm = null;
    target.rlHeadImage = null;
    target.image = null;
    target.edSSLB = null;
    target.edZDJZ = null;
    target.edMRXS = null;
    target.edKJSX = null;
    target.edZDLX = null;
    target.edZDMC = null;
    target.chkQYZT = null;
    target.edBZ = null;
    target.csKJLX = null;
    target.csYp = null;
    target.csZp = null;
    target.csQZWS = null;
    target.csJFFW = null;
    target.ZKXL = null;
    target.csKJZT = null;
    target.mAmountView = null;
  }
}
