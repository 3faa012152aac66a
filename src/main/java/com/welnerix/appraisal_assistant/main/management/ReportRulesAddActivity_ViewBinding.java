/*
 * Binds the add/edit rule form of ReportRulesAddActivity: title bar, caption input and select
 * views, a plain EditText, caption text views and four check boxes. Lookups run under the window
 * decor view or a given root, and each view must exist with the matching type. unbind() may run
 * once, and it nulls every field it set.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

public class ReportRulesAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there rejects a second call.
   */
  private ReportRulesAddActivity target;

  @UiThread
  public ReportRulesAddActivity_ViewBinding(ReportRulesAddActivity target) {
    // Only works once the content view is set, since the decor view tree must hold every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRulesAddActivity_ViewBinding(ReportRulesAddActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // tvName is a plain TextView, separate from the caption views that follow.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // These four fields take the app's CaptionInputView, so the layout must declare that class for
    // each id.
    target.edGZMC = Utils.findRequiredViewAsType(source, R.id.edGZMC, "field 'edGZMC'", CaptionInputView.class);
    target.edBHQZ = Utils.findRequiredViewAsType(source, R.id.edBHQZ, "field 'edBHQZ'", CaptionInputView.class);
    target.edBHLJ = Utils.findRequiredViewAsType(source, R.id.edBHLJ, "field 'edBHLJ'", CaptionInputView.class);
    target.edBHHZ = Utils.findRequiredViewAsType(source, R.id.edBHHZ, "field 'edBHHZ'", CaptionInputView.class);
    // The three cs fields must be CaptionInputSelectView in the layout, or the lookup throws.
    target.csBHNFWS = Utils.findRequiredViewAsType(source, R.id.csBHNFWS, "field 'csBHNFWS'", CaptionInputSelectView.class);
    target.csNum = Utils.findRequiredViewAsType(source, R.id.csNum, "field 'csNum'", CaptionInputSelectView.class);
    target.csBHYFWS = Utils.findRequiredViewAsType(source, R.id.csBHYFWS, "field 'csBHYFWS'", CaptionInputSelectView.class);
    // edXHQSZ is a plain EditText, unlike its neighbours, while edXHDQZ is a CaptionTextView; the
    // layout must use these exact types.
    target.edXHQSZ = Utils.findRequiredViewAsType(source, R.id.edXHQSZ, "field 'edXHQSZ'", EditText.class);
    target.edXHDQZ = Utils.findRequiredViewAsType(source, R.id.edXHDQZ, "field 'edXHDQZ'", CaptionTextView.class);
    target.tvBHRQ = Utils.findRequiredViewAsType(source, R.id.tvBHRQ, "field 'tvBHRQ'", CaptionTextView.class);
    // The four check boxes are bound independently, and nothing here links their checked states.
    target.chkYp = Utils.findRequiredViewAsType(source, R.id.chkYp, "field 'chkYp'", CheckBox.class);
    target.chkZp = Utils.findRequiredViewAsType(source, R.id.chkZp, "field 'chkZp'", CheckBox.class);
    target.chkNoShow = Utils.findRequiredViewAsType(source, R.id.chkNoShow, "field 'chkNoShow'", CheckBox.class);
    target.chkShow = Utils.findRequiredViewAsType(source, R.id.chkShow, "field 'chkShow'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRulesAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind() throws even though the fields are nulled
    // through the local copy.
    this.target = null;

    // The field list here mirrors the constructor, so a view added or removed must change in both
    // places.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.tvName = null;
    target.mToolbar = null;
    target.edGZMC = null;
    target.edBHQZ = null;
    target.edBHLJ = null;
    target.edBHHZ = null;
    target.csBHNFWS = null;
    target.csNum = null;
    target.csBHYFWS = null;
    target.edXHQSZ = null;
    target.edXHDQZ = null;
    target.tvBHRQ = null;
    target.chkYp = null;
    target.chkZp = null;
    target.chkNoShow = null;
    target.chkShow = null;
  }
}
