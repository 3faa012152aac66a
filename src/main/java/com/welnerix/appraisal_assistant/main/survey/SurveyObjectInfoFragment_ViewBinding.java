/*
 * Binds the survey object info fragment's view fields to the views of its inflated layout and
 * clears them again. The constructor looks up each id under the given root with
 * Utils.findRequiredViewAsType and stores the result in the fragment field of the same name. That
 * call throws if the view is absent or not of the stated class. unbind nulls the same fields and
 * drops the fragment reference, so it can run only once per binding; a second call finds the
 * reference null and throws.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

/**
 * Holds the only link from the binding to its fragment between construction and unbind; a
 * constructor and unbind pair must cover the same field list.
 */
public class SurveyObjectInfoFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "already unbound" marker: non-null from the constructor until the first unbind,
   * null afterwards.
   */
  private SurveyObjectInfoFragment target;

  /**
   * Must run on the UI thread after the layout is inflated, with source as the root to search; any
   * id missing from that layout stops the binding with an exception rather than leaving a null
   * field.
   */
  @UiThread
  public SurveyObjectInfoFragment_ViewBinding(SurveyObjectInfoFragment target, View source) {
    this.target = target;

    // The twenty-four CaptionTextView fields ciZK1 to ciZK24 each take the id with exactly the
    // same name; the quoted text only names the field in the exception message if the lookup
    // fails.
    target.ciZK1 = Utils.findRequiredViewAsType(source, R.id.ciZK1, "field 'ciZK1'", CaptionTextView.class);
    target.ciZK2 = Utils.findRequiredViewAsType(source, R.id.ciZK2, "field 'ciZK2'", CaptionTextView.class);
    target.ciZK3 = Utils.findRequiredViewAsType(source, R.id.ciZK3, "field 'ciZK3'", CaptionTextView.class);
    target.ciZK4 = Utils.findRequiredViewAsType(source, R.id.ciZK4, "field 'ciZK4'", CaptionTextView.class);
    target.ciZK5 = Utils.findRequiredViewAsType(source, R.id.ciZK5, "field 'ciZK5'", CaptionTextView.class);
    target.ciZK6 = Utils.findRequiredViewAsType(source, R.id.ciZK6, "field 'ciZK6'", CaptionTextView.class);
    target.ciZK7 = Utils.findRequiredViewAsType(source, R.id.ciZK7, "field 'ciZK7'", CaptionTextView.class);
    target.ciZK8 = Utils.findRequiredViewAsType(source, R.id.ciZK8, "field 'ciZK8'", CaptionTextView.class);
    target.ciZK9 = Utils.findRequiredViewAsType(source, R.id.ciZK9, "field 'ciZK9'", CaptionTextView.class);
    target.ciZK10 = Utils.findRequiredViewAsType(source, R.id.ciZK10, "field 'ciZK10'", CaptionTextView.class);
    target.ciZK11 = Utils.findRequiredViewAsType(source, R.id.ciZK11, "field 'ciZK11'", CaptionTextView.class);
    target.ciZK12 = Utils.findRequiredViewAsType(source, R.id.ciZK12, "field 'ciZK12'", CaptionTextView.class);
    target.ciZK13 = Utils.findRequiredViewAsType(source, R.id.ciZK13, "field 'ciZK13'", CaptionTextView.class);
    target.ciZK14 = Utils.findRequiredViewAsType(source, R.id.ciZK14, "field 'ciZK14'", CaptionTextView.class);
    target.ciZK15 = Utils.findRequiredViewAsType(source, R.id.ciZK15, "field 'ciZK15'", CaptionTextView.class);
    target.ciZK16 = Utils.findRequiredViewAsType(source, R.id.ciZK16, "field 'ciZK16'", CaptionTextView.class);
    target.ciZK17 = Utils.findRequiredViewAsType(source, R.id.ciZK17, "field 'ciZK17'", CaptionTextView.class);
    target.ciZK18 = Utils.findRequiredViewAsType(source, R.id.ciZK18, "field 'ciZK18'", CaptionTextView.class);
    target.ciZK19 = Utils.findRequiredViewAsType(source, R.id.ciZK19, "field 'ciZK19'", CaptionTextView.class);
    target.ciZK20 = Utils.findRequiredViewAsType(source, R.id.ciZK20, "field 'ciZK20'", CaptionTextView.class);
    target.ciZK21 = Utils.findRequiredViewAsType(source, R.id.ciZK21, "field 'ciZK21'", CaptionTextView.class);
    target.ciZK22 = Utils.findRequiredViewAsType(source, R.id.ciZK22, "field 'ciZK22'", CaptionTextView.class);
    target.ciZK23 = Utils.findRequiredViewAsType(source, R.id.ciZK23, "field 'ciZK23'", CaptionTextView.class);
    target.ciZK24 = Utils.findRequiredViewAsType(source, R.id.ciZK24, "field 'ciZK24'", CaptionTextView.class);
    // Bound as a plain TextView, so the field must stay declared as TextView or a subtype the
    // layout really holds.
    target.csQTPTSS = Utils.findRequiredViewAsType(source, R.id.csQTPTSS, "field 'csQTPTSS'", TextView.class);
    // The field names in this group drop the underscore that the ids carry, so chkQTSSKT reads
    // R.id.chkQTSS_KT; renaming either side needs the other kept in step here.
    target.chkQTSSKT = Utils.findRequiredViewAsType(source, R.id.chkQTSS_KT, "field 'chkQTSSKT'", CheckBox.class);
    target.chkQTSSYXDS = Utils.findRequiredViewAsType(source, R.id.chkQTSS_YXDS, "field 'chkQTSSYXDS'", CheckBox.class);
    target.chkQTSSGDMQ = Utils.findRequiredViewAsType(source, R.id.chkQTSS_GDMQ, "field 'chkQTSSGDMQ'", CheckBox.class);
    target.chkQTSSDH = Utils.findRequiredViewAsType(source, R.id.chkQTSS_DH, "field 'chkQTSSDH'", CheckBox.class);
    target.chkQTSSKDWL = Utils.findRequiredViewAsType(source, R.id.chkQTSS_KDWL, "field 'chkQTSSKDWL'", CheckBox.class);
    target.chkQTSSNQ = Utils.findRequiredViewAsType(source, R.id.chkQTSS_NQ, "field 'chkQTSSNQ'", CheckBox.class);
    target.chkQTSSWU = Utils.findRequiredViewAsType(source, R.id.chkQTSS_WU, "field 'chkQTSSWU'", CheckBox.class);
    // From here the field names match their ids again; the lookups differ only in the class each
    // view must be.
    target.ciGJCS1 = Utils.findRequiredViewAsType(source, R.id.ciGJCS1, "field 'ciGJCS1'", CaptionTextView.class);
    target.ciJGQZ1 = Utils.findRequiredViewAsType(source, R.id.ciJGQZ1, "field 'ciJGQZ1'", CaptionTextView.class);
    target.ciJGCS2 = Utils.findRequiredViewAsType(source, R.id.ciJGCS2, "field 'ciJGCS2'", CaptionTextView.class);
    target.ciGJQZ2 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ2, "field 'ciGJQZ2'", CaptionTextView.class);
    target.ciPGZJ = Utils.findRequiredViewAsType(source, R.id.ciPGZJ, "field 'ciPGZJ'", CaptionTextView.class);
    target.ciBXFY = Utils.findRequiredViewAsType(source, R.id.ciBXFY, "field 'ciBXFY'", CaptionTextView.class);
    target.ciPGJJ = Utils.findRequiredViewAsType(source, R.id.ciPGJJ, "field 'ciPGJJ'", CaptionTextView.class);
    // Unlike the other ci fields this one is checked as a plain TextView, so the layout view may
    // be any TextView.
    target.ciPGFF = Utils.findRequiredViewAsType(source, R.id.ciPGFF, "field 'ciPGFF'", TextView.class);
    // The method checkboxes, bound in the same order they are cleared in unbind.
    target.chkBJF = Utils.findRequiredViewAsType(source, R.id.chkBJF, "field 'chkBJF'", CheckBox.class);
    target.chkSYF = Utils.findRequiredViewAsType(source, R.id.chkSYF, "field 'chkSYF'", CheckBox.class);
    target.chkCBF = Utils.findRequiredViewAsType(source, R.id.chkCBF, "field 'chkCBF'", CheckBox.class);
    target.chkJSKFF = Utils.findRequiredViewAsType(source, R.id.chkJSKFF, "field 'chkJSKFF'", CheckBox.class);
    target.chkJZDJ = Utils.findRequiredViewAsType(source, R.id.chkJZDJ, "field 'chkJZDJ'", CheckBox.class);
    target.chkQTFF = Utils.findRequiredViewAsType(source, R.id.chkQTFF, "field 'chkQTFF'", CheckBox.class);
    // The last lookup; a field added to the fragment needs a line here and a matching null in
    // unbind.
    target.ciQTFF = Utils.findRequiredViewAsType(source, R.id.ciQTFF, "field 'ciQTFF'", CaptionTextView.class);
  }

  /**
   * Copies the fragment into a local and nulls the member before touching fields, so an unbind
   * that runs again finds null and throws instead of clearing a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    SurveyObjectInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here so the fragment stops holding the destroyed
    // view tree; the list mirrors the constructor one for one.
    target.ciZK1 = null;
    target.ciZK2 = null;
    target.ciZK3 = null;
    target.ciZK4 = null;
    target.ciZK5 = null;
    target.ciZK6 = null;
    target.ciZK7 = null;
    target.ciZK8 = null;
    target.ciZK9 = null;
    target.ciZK10 = null;
    target.ciZK11 = null;
    target.ciZK12 = null;
    target.ciZK13 = null;
    target.ciZK14 = null;
    target.ciZK15 = null;
    target.ciZK16 = null;
    target.ciZK17 = null;
    target.ciZK18 = null;
    target.ciZK19 = null;
    target.ciZK20 = null;
    target.ciZK21 = null;
    target.ciZK22 = null;
    target.ciZK23 = null;
    target.ciZK24 = null;
    target.csQTPTSS = null;
    target.chkQTSSKT = null;
    target.chkQTSSYXDS = null;
    target.chkQTSSGDMQ = null;
    target.chkQTSSDH = null;
    target.chkQTSSKDWL = null;
    target.chkQTSSNQ = null;
    target.chkQTSSWU = null;
    target.ciGJCS1 = null;
    target.ciJGQZ1 = null;
    target.ciJGCS2 = null;
    target.ciGJQZ2 = null;
    target.ciPGZJ = null;
    target.ciBXFY = null;
    target.ciPGJJ = null;
    target.ciPGFF = null;
    target.chkBJF = null;
    target.chkSYF = null;
    target.chkCBF = null;
    target.chkJSKFF = null;
    target.chkJZDJ = null;
    target.chkQTFF = null;
    target.ciQTFF = null;
  }
}
