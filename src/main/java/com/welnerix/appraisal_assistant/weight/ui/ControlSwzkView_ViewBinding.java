/*
 * Binds 67 view fields of a ControlSwzkView to views found by id in a source view, and unbind sets
 * the same 67 fields back to null in the same order. The one-argument constructor uses the target
 * itself as the source. Utils.findRequiredViewAsType throws if an id is missing or its view is not
 * of the requested class, and it names the field in the message. Construction therefore stops at
 * the first mismatch, with the earlier fields already assigned. A second unbind throws
 * IllegalStateException because the first one clears the target reference.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class ControlSwzkView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ControlSwzkView target;

  @UiThread
  public ControlSwzkView_ViewBinding(ControlSwzkView target) {
    // Passing target twice makes the lookups run within the view's own hierarchy, so these ids
    // must be found there.
    this(target, target);
  }

  @UiThread
  public ControlSwzkView_ViewBinding(ControlSwzkView target, View source) {
    this.target = target;

    // Each call asks for a concrete class, and the field's declared type must accept that class.
    // Changing a widget type in the layout therefore means changing both the class argument here
    // and the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    // ciZK1 through ciZK24 are all looked up as CaptionInputSelectView, with one id per field
    // under the same name.
    target.ciZK1 = Utils.findRequiredViewAsType(source, R.id.ciZK1, "field 'ciZK1'", CaptionInputSelectView.class);
    target.ciZK2 = Utils.findRequiredViewAsType(source, R.id.ciZK2, "field 'ciZK2'", CaptionInputSelectView.class);
    target.ciZK3 = Utils.findRequiredViewAsType(source, R.id.ciZK3, "field 'ciZK3'", CaptionInputSelectView.class);
    target.ciZK4 = Utils.findRequiredViewAsType(source, R.id.ciZK4, "field 'ciZK4'", CaptionInputSelectView.class);
    target.ciZK5 = Utils.findRequiredViewAsType(source, R.id.ciZK5, "field 'ciZK5'", CaptionInputSelectView.class);
    target.ciZK6 = Utils.findRequiredViewAsType(source, R.id.ciZK6, "field 'ciZK6'", CaptionInputSelectView.class);
    target.ciZK7 = Utils.findRequiredViewAsType(source, R.id.ciZK7, "field 'ciZK7'", CaptionInputSelectView.class);
    target.ciZK8 = Utils.findRequiredViewAsType(source, R.id.ciZK8, "field 'ciZK8'", CaptionInputSelectView.class);
    target.ciZK9 = Utils.findRequiredViewAsType(source, R.id.ciZK9, "field 'ciZK9'", CaptionInputSelectView.class);
    target.ciZK10 = Utils.findRequiredViewAsType(source, R.id.ciZK10, "field 'ciZK10'", CaptionInputSelectView.class);
    target.ciZK11 = Utils.findRequiredViewAsType(source, R.id.ciZK11, "field 'ciZK11'", CaptionInputSelectView.class);
    target.ciZK12 = Utils.findRequiredViewAsType(source, R.id.ciZK12, "field 'ciZK12'", CaptionInputSelectView.class);
    target.ciZK13 = Utils.findRequiredViewAsType(source, R.id.ciZK13, "field 'ciZK13'", CaptionInputSelectView.class);
    target.ciZK14 = Utils.findRequiredViewAsType(source, R.id.ciZK14, "field 'ciZK14'", CaptionInputSelectView.class);
    target.ciZK15 = Utils.findRequiredViewAsType(source, R.id.ciZK15, "field 'ciZK15'", CaptionInputSelectView.class);
    target.ciZK16 = Utils.findRequiredViewAsType(source, R.id.ciZK16, "field 'ciZK16'", CaptionInputSelectView.class);
    target.ciZK17 = Utils.findRequiredViewAsType(source, R.id.ciZK17, "field 'ciZK17'", CaptionInputSelectView.class);
    target.ciZK18 = Utils.findRequiredViewAsType(source, R.id.ciZK18, "field 'ciZK18'", CaptionInputSelectView.class);
    target.ciZK19 = Utils.findRequiredViewAsType(source, R.id.ciZK19, "field 'ciZK19'", CaptionInputSelectView.class);
    target.ciZK20 = Utils.findRequiredViewAsType(source, R.id.ciZK20, "field 'ciZK20'", CaptionInputSelectView.class);
    target.ciZK21 = Utils.findRequiredViewAsType(source, R.id.ciZK21, "field 'ciZK21'", CaptionInputSelectView.class);
    target.ciZK22 = Utils.findRequiredViewAsType(source, R.id.ciZK22, "field 'ciZK22'", CaptionInputSelectView.class);
    target.ciZK23 = Utils.findRequiredViewAsType(source, R.id.ciZK23, "field 'ciZK23'", CaptionInputSelectView.class);
    target.ciZK24 = Utils.findRequiredViewAsType(source, R.id.ciZK24, "field 'ciZK24'", CaptionInputSelectView.class);
    // csQTPTSS is requested as a plain TextView, not as one of the caption views, so the type
    // check only requires a TextView.
    target.csQTPTSS = Utils.findRequiredViewAsType(source, R.id.csQTPTSS, "field 'csQTPTSS'", TextView.class);
    // The chkQTSS ids contain an underscore that the field names drop; for example,
    // R.id.chkQTSS_KT binds to chkQTSSKT. Renaming either side must keep this pairing.
    target.chkQTSSKT = Utils.findRequiredViewAsType(source, R.id.chkQTSS_KT, "field 'chkQTSSKT'", CheckBox.class);
    target.chkQTSSYXDS = Utils.findRequiredViewAsType(source, R.id.chkQTSS_YXDS, "field 'chkQTSSYXDS'", CheckBox.class);
    target.chkQTSSGDMQ = Utils.findRequiredViewAsType(source, R.id.chkQTSS_GDMQ, "field 'chkQTSSGDMQ'", CheckBox.class);
    target.chkQTSSDH = Utils.findRequiredViewAsType(source, R.id.chkQTSS_DH, "field 'chkQTSSDH'", CheckBox.class);
    target.chkQTSSKDWL = Utils.findRequiredViewAsType(source, R.id.chkQTSS_KDWL, "field 'chkQTSSKDWL'", CheckBox.class);
    target.chkQTSSNQ = Utils.findRequiredViewAsType(source, R.id.chkQTSS_NQ, "field 'chkQTSSNQ'", CheckBox.class);
    target.chkQTSSWU = Utils.findRequiredViewAsType(source, R.id.chkQTSS_WU, "field 'chkQTSSWU'", CheckBox.class);
    // ciPGFF is also requested only as a TextView, while ciQTFF below is requested as a
    // CaptionInputView.
    target.ciPGFF = Utils.findRequiredViewAsType(source, R.id.ciPGFF, "field 'ciPGFF'", TextView.class);
    // Six checkboxes, chkBJF through chkQTFF, are followed by the CaptionInputView ciQTFF.
    target.chkBJF = Utils.findRequiredViewAsType(source, R.id.chkBJF, "field 'chkBJF'", CheckBox.class);
    target.chkSYF = Utils.findRequiredViewAsType(source, R.id.chkSYF, "field 'chkSYF'", CheckBox.class);
    target.chkCBF = Utils.findRequiredViewAsType(source, R.id.chkCBF, "field 'chkCBF'", CheckBox.class);
    target.chkJSKFF = Utils.findRequiredViewAsType(source, R.id.chkJSKFF, "field 'chkJSKFF'", CheckBox.class);
    target.chkJZDJ = Utils.findRequiredViewAsType(source, R.id.chkJZDJ, "field 'chkJZDJ'", CheckBox.class);
    target.chkQTFF = Utils.findRequiredViewAsType(source, R.id.chkQTFF, "field 'chkQTFF'", CheckBox.class);
    target.ciQTFF = Utils.findRequiredViewAsType(source, R.id.ciQTFF, "field 'ciQTFF'", CaptionInputView.class);
    // From here the lookups interleave: llMethod1 comes first, then for n from 2 to 6 the pair
    // ciGJCSn and ciGJQZn is followed by llMethodn. The pair for 1 is bound later, after ctPGDJ.
    // Lookup order only decides which missing id is reported first.
    target.llMethod1 = Utils.findRequiredViewAsType(source, R.id.llMethod1, "field 'llMethod1'", LinearLayout.class);
    target.ciGJCS2 = Utils.findRequiredViewAsType(source, R.id.ciGJCS2, "field 'ciGJCS2'", CaptionInputView.class);
    target.ciGJQZ2 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ2, "field 'ciGJQZ2'", CaptionInputView.class);
    target.llMethod2 = Utils.findRequiredViewAsType(source, R.id.llMethod2, "field 'llMethod2'", LinearLayout.class);
    target.ciGJCS3 = Utils.findRequiredViewAsType(source, R.id.ciGJCS3, "field 'ciGJCS3'", CaptionInputView.class);
    target.ciGJQZ3 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ3, "field 'ciGJQZ3'", CaptionInputView.class);
    target.llMethod3 = Utils.findRequiredViewAsType(source, R.id.llMethod3, "field 'llMethod3'", LinearLayout.class);
    target.ciGJCS4 = Utils.findRequiredViewAsType(source, R.id.ciGJCS4, "field 'ciGJCS4'", CaptionInputView.class);
    target.ciGJQZ4 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ4, "field 'ciGJQZ4'", CaptionInputView.class);
    target.llMethod4 = Utils.findRequiredViewAsType(source, R.id.llMethod4, "field 'llMethod4'", LinearLayout.class);
    target.ciGJCS5 = Utils.findRequiredViewAsType(source, R.id.ciGJCS5, "field 'ciGJCS5'", CaptionInputView.class);
    target.ciGJQZ5 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ5, "field 'ciGJQZ5'", CaptionInputView.class);
    target.llMethod5 = Utils.findRequiredViewAsType(source, R.id.llMethod5, "field 'llMethod5'", LinearLayout.class);
    target.ciGJCS6 = Utils.findRequiredViewAsType(source, R.id.ciGJCS6, "field 'ciGJCS6'", CaptionInputView.class);
    target.ciGJQZ6 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ6, "field 'ciGJQZ6'", CaptionInputView.class);
    target.llMethod6 = Utils.findRequiredViewAsType(source, R.id.llMethod6, "field 'llMethod6'", LinearLayout.class);
    // ciPGMJ and the later ctPGZJ are CaptionInputView, while ctPGDJ is a CaptionTextView, so the
    // ct prefix alone does not show the type.
    target.ciPGMJ = Utils.findRequiredViewAsType(source, R.id.ciPGMJ, "field 'ciPGMJ'", CaptionInputView.class);
    target.ctPGDJ = Utils.findRequiredViewAsType(source, R.id.ctPGDJ, "field 'ctPGDJ'", CaptionTextView.class);
    target.ciGJCS1 = Utils.findRequiredViewAsType(source, R.id.ciGJCS1, "field 'ciGJCS1'", CaptionInputView.class);
    target.ciGJQZ1 = Utils.findRequiredViewAsType(source, R.id.ciGJQZ1, "field 'ciGJQZ1'", CaptionInputView.class);
    target.ctPGZJ = Utils.findRequiredViewAsType(source, R.id.ctPGZJ, "field 'ctPGZJ'", CaptionInputView.class);
    target.tvPGJS = Utils.findRequiredViewAsType(source, R.id.tvPGJS, "field 'tvPGJS'", TextView.class);
    target.llCalc = Utils.findRequiredViewAsType(source, R.id.llCalc, "field 'llCalc'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    // This is the last lookup; a failure anywhere above stops construction before this field is
    // set.
    target.recycler_swzk = Utils.findRequiredViewAsType(source, R.id.recycler_swzk, "field 'recycler_swzk'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so that the guard and the clearing below act on the same
    // instance after this.target is nulled.
    ControlSwzkView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field, so a field added there needs a matching null here.
    target.tvTitle = null;
    target.ivDel = null;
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
    target.ciPGFF = null;
    target.chkBJF = null;
    target.chkSYF = null;
    target.chkCBF = null;
    target.chkJSKFF = null;
    target.chkJZDJ = null;
    target.chkQTFF = null;
    target.ciQTFF = null;
    target.llMethod1 = null;
    target.ciGJCS2 = null;
    target.ciGJQZ2 = null;
    target.llMethod2 = null;
    target.ciGJCS3 = null;
    target.ciGJQZ3 = null;
    target.llMethod3 = null;
    target.ciGJCS4 = null;
    target.ciGJQZ4 = null;
    target.llMethod4 = null;
    target.ciGJCS5 = null;
    target.ciGJQZ5 = null;
    target.llMethod5 = null;
    target.ciGJCS6 = null;
    target.ciGJQZ6 = null;
    target.llMethod6 = null;
    target.ciPGMJ = null;
    target.ctPGDJ = null;
    target.ciGJCS1 = null;
    target.ciGJQZ1 = null;
    target.ctPGZJ = null;
    target.tvPGJS = null;
    target.llCalc = null;
    target.linTop = null;
    target.recycler_swzk = null;
  }
}
