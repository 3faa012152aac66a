/*
 * Attaches ChargeCalculationActivity's view fields to views found under a source view, and
 * detaches them again. The one-argument constructor passes the window's decor view to the
 * two-argument constructor. That constructor looks up each view by resource id and casts it to the
 * field's declared type. unbind nulls the same fields and clears the stored target, so it works
 * only once per binding.
 */
package com.welnerix.appraisal_assistant.main.survey;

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
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

public class ChargeCalculationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private ChargeCalculationActivity target;

  @UiThread
  public ChargeCalculationActivity_ViewBinding(ChargeCalculationActivity target) {
    // The decor view is the root of the whole window, so each id is searched across the activity's
    // full layout; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCalculationActivity_ViewBinding(ChargeCalculationActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type, and the quoted description names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.tvBilling = Utils.findRequiredViewAsType(source, R.id.tvBilling, "field 'tvBilling'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.ctBZSF = Utils.findRequiredViewAsType(source, R.id.ctBZSF, "field 'ctBZSF'", CaptionTextView.class);
    // The cast type here is TextView, so the layout element with this id must be a TextView or a
    // subclass of it.
    target.ciJSGC = Utils.findRequiredViewAsType(source, R.id.ciJSGC, "field 'ciJSGC'", TextView.class);
    // The id is tv_title while the field is tvTitle; this binding is separate from the one on
    // mTvTitle above.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.csZKFS = Utils.findRequiredViewAsType(source, R.id.csZKFS, "field 'csZKFS'", CaptionSelectView.class);
    target.ciYSJE = Utils.findRequiredViewAsType(source, R.id.ciYSJE, "field 'ciYSJE'", CaptionSelectView.class);
    target.ctPGJG = Utils.findRequiredViewAsType(source, R.id.ctPGJG, "field 'ctPGJG'", CaptionInputView.class);
    target.ciMin = Utils.findRequiredViewAsType(source, R.id.ciMin, "field 'ciMin'", CaptionInputView.class);
    target.chkMyriad = Utils.findRequiredViewAsType(source, R.id.chkMyriad, "field 'chkMyriad'", CheckBox.class);
    target.chkElement = Utils.findRequiredViewAsType(source, R.id.chkElement, "field 'chkElement'", CheckBox.class);
    target.csSFBZ = Utils.findRequiredViewAsType(source, R.id.csSFBZ, "field 'csSFBZ'", CaptionSelectView.class);
    target.linEvaluation = Utils.findRequiredViewAsType(source, R.id.linEvaluation, "field 'linEvaluation'", LinearLayout.class);
    // Each of the five RecyclerViews has its own id and is bound separately, so the layout must
    // contain all five.
    target.mEvaluationRecycler1 = Utils.findRequiredViewAsType(source, R.id.mEvaluationRecycler1, "field 'mEvaluationRecycler1'", RecyclerView.class);
    target.mEvaluationRecycler2 = Utils.findRequiredViewAsType(source, R.id.mEvaluationRecycler2, "field 'mEvaluationRecycler2'", RecyclerView.class);
    target.mEvaluationRecycler3 = Utils.findRequiredViewAsType(source, R.id.mEvaluationRecycler3, "field 'mEvaluationRecycler3'", RecyclerView.class);
    target.mEvaluationRecycler4 = Utils.findRequiredViewAsType(source, R.id.mEvaluationRecycler4, "field 'mEvaluationRecycler4'", RecyclerView.class);
    target.mEvaluationRecycler5 = Utils.findRequiredViewAsType(source, R.id.mEvaluationRecycler5, "field 'mEvaluationRecycler5'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared before the fields are
    // nulled.
    ChargeCalculationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so they can be
    // garbage collected after unbinding.
    target.mTvTitle = null;
    target.tvBilling = null;
    target.tvCharge = null;
    target.mIvTitle = null;
    target.ctBZSF = null;
    target.ciJSGC = null;
    target.tvTitle = null;
    target.csZKFS = null;
    target.ciYSJE = null;
    target.ctPGJG = null;
    target.ciMin = null;
    target.chkMyriad = null;
    target.chkElement = null;
    target.csSFBZ = null;
    target.linEvaluation = null;
    target.mEvaluationRecycler1 = null;
    target.mEvaluationRecycler2 = null;
    target.mEvaluationRecycler3 = null;
    target.mEvaluationRecycler4 = null;
    target.mEvaluationRecycler5 = null;
  }
}
