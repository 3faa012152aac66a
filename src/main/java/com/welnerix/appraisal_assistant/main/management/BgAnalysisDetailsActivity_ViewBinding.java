/*
 * Looks up each view of the background analysis detail screen under a root view and stores it in
 * the matching field of the activity, then clears those fields again on unbind. Every lookup
 * throws if the id is absent from the inflated layout or the view is not of the requested class,
 * so the activity's content view must already be set when the binding is built. No click listeners
 * are attached here, so unbinding only has to null the fields. Unbinding works once; a second call
 * throws.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

public class BgAnalysisDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BgAnalysisDetailsActivity target;

  @UiThread
  public BgAnalysisDetailsActivity_ViewBinding(BgAnalysisDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole window rather than a single sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BgAnalysisDetailsActivity_ViewBinding(BgAnalysisDetailsActivity target, View source) {
    this.target = target;

    // The quoted text is only used in the exception message when the id is missing or has the
    // wrong type, so a layout change that drops mIvTitle fails here with that field named.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    // bar0View is fetched as a plain View with no cast, so any view class placed under bar_0_view
    // is accepted.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tvMessage must be a MarqueeTextView from the ztextviewlib library (or a subclass) in the
    // layout, otherwise the typed lookup throws.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.chkFz = Utils.findRequiredViewAsType(source, R.id.chk_fz, "field 'chkFz'", CheckBox.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    // This and the next ten lookups, edTitle through edFloating, all expect the custom
    // CaptionInputView, so swapping any of those layout elements for a plain EditText breaks
    // binding.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.edTitle, "field 'edTitle'", CaptionInputView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", CaptionInputView.class);
    target.edUse = Utils.findRequiredViewAsType(source, R.id.edUse, "field 'edUse'", CaptionInputView.class);
    target.edHistoricalCount = Utils.findRequiredViewAsType(source, R.id.edHistoricalCount, "field 'edHistoricalCount'", CaptionInputView.class);
    target.edHistoricalMin = Utils.findRequiredViewAsType(source, R.id.edHistoricalMin, "field 'edHistoricalMin'", CaptionInputView.class);
    target.edHistoricalMax = Utils.findRequiredViewAsType(source, R.id.edHistoricalMax, "field 'edHistoricalMax'", CaptionInputView.class);
    target.edYearCount = Utils.findRequiredViewAsType(source, R.id.edYearCount, "field 'edYearCount'", CaptionInputView.class);
    target.edYearMin = Utils.findRequiredViewAsType(source, R.id.edYearMin, "field 'edYearMin'", CaptionInputView.class);
    target.edYearMax = Utils.findRequiredViewAsType(source, R.id.edYearMax, "field 'edYearMax'", CaptionInputView.class);
    target.edHousingPrice = Utils.findRequiredViewAsType(source, R.id.edHousingPrice, "field 'edHousingPrice'", CaptionInputView.class);
    target.edFloating = Utils.findRequiredViewAsType(source, R.id.edFloating, "field 'edFloating'", CaptionInputView.class);
    // chkZNTJ is a second CheckBox alongside chkFz; both are only bound here, their checked state
    // is handled elsewhere.
    target.chkZNTJ = Utils.findRequiredViewAsType(source, R.id.chkZNTJ, "field 'chkZNTJ'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.llReCallBottom = Utils.findRequiredViewAsType(source, R.id.llReCallBottom, "field 'llReCallBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled so the clearing below can still
    // reach the activity.
    BgAnalysisDetailsActivity target = this.target;
    // Guards against a double unbind; without it the second call would fail with a
    // NullPointerException instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the old view tree; any code
    // that touches these fields after unbind will see null.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.rlMap = null;
    target.bar0View = null;
    target.tvHint = null;
    target.tvMessage = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.chkFz = null;
    target.llButton = null;
    target.mLayTitle = null;
    target.frame = null;
    target.edTitle = null;
    target.edContent = null;
    target.edUse = null;
    target.edHistoricalCount = null;
    target.edHistoricalMin = null;
    target.edHistoricalMax = null;
    target.edYearCount = null;
    target.edYearMin = null;
    target.edYearMax = null;
    target.edHousingPrice = null;
    target.edFloating = null;
    target.chkZNTJ = null;
    target.btnDelete = null;
    target.llReCallBottom = null;
  }
}
