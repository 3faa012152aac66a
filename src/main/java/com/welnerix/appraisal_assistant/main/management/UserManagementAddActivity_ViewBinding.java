/*
 * Binds the views of the activity's layout into the target activity's fields, casting each one to
 * the type its field expects. It also routes clicks on two of the layouts to the activity's single
 * onClick handler. The constructor does all lookups and listener wiring in one pass. unbind undoes
 * both: it nulls every field and detaches the two listeners. The target reference is nulled first,
 * so any later unbind call is rejected. The binding must be created after the activity's content
 * is in place, and it can be unbound only once.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

public class UserManagementAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private UserManagementAddActivity target;

  /**
   * Keeps the rlSign view that received a click listener, so unbind can detach that listener
   * later.
   */
  private View view7f0905ce;

  /**
   * Keeps the rlPassword view that received a click listener, for the same purpose in unbind.
   */
  private View view7f0905c7;

  @UiThread
  public UserManagementAddActivity_ViewBinding(UserManagementAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups will find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManagementAddActivity_ViewBinding(final UserManagementAddActivity target, View source) {
    this.target = target;

    // Scratch holder for the two views that need both a field and a click listener.
    View view;
    // Each required lookup fails with an exception if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.rlHeadImage = Utils.findRequiredViewAsType(source, R.id.rlHeadImage, "field 'rlHeadImage'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", CaptionInputView.class);
    target.chkMan = Utils.findRequiredViewAsType(source, R.id.chkMan, "field 'chkMan'", CheckBox.class);
    target.chkWoMan = Utils.findRequiredViewAsType(source, R.id.chkWoMan, "field 'chkWoMan'", CheckBox.class);
    target.chkSFSGLY = Utils.findRequiredViewAsType(source, R.id.chkSFSGLY, "field 'chkSFSGLY'", Switch.class);
    target.linEdit = Utils.findRequiredViewAsType(source, R.id.linEdit, "field 'linEdit'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", CaptionInputView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", CaptionInputView.class);
    target.edPasswords = Utils.findRequiredViewAsType(source, R.id.edPasswords, "field 'edPasswords'", CaptionInputView.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", CaptionInputView.class);
    target.edWX = Utils.findRequiredViewAsType(source, R.id.edWX, "field 'edWX'", CaptionInputView.class);
    target.edZW = Utils.findRequiredViewAsType(source, R.id.edZW, "field 'edZW'", CaptionInputView.class);
    target.csSSBM = Utils.findRequiredViewAsType(source, R.id.csSSBM, "field 'csSSBM'", CaptionSelectView.class);
    target.csYjBl = Utils.findRequiredViewAsType(source, R.id.csYjBl, "field 'csYjBl'", CaptionSelectView.class);
    target.csJBGZ = Utils.findRequiredViewAsType(source, R.id.csJBGZ, "field 'csJBGZ'", CaptionInputView.class);
    target.csTJQXBM = Utils.findRequiredViewAsType(source, R.id.csTJQXBM, "field 'csTJQXBM'", CaptionInputSelectView.class);
    target.csSFQXBM = Utils.findRequiredViewAsType(source, R.id.csSFQXBM, "field 'csSFQXBM'", CaptionInputSelectView.class);
    target.csZHYXQ = Utils.findRequiredViewAsType(source, R.id.csZHYXQ, "field 'csZHYXQ'", CaptionSelectView.class);
    target.csRZSJ = Utils.findRequiredViewAsType(source, R.id.csRZSJ, "field 'csRZSJ'", CaptionSelectView.class);
    target.tvPc = Utils.findRequiredViewAsType(source, R.id.tv_pc, "field 'tvPc'", TextView.class);
    target.rlPc = Utils.findRequiredViewAsType(source, R.id.rl_pc, "field 'rlPc'", RelativeLayout.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tvApp'", TextView.class);
    target.rlApp = Utils.findRequiredViewAsType(source, R.id.rl_app, "field 'rlApp'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    // The rlSign view is fetched as a plain View first, because the same instance must be cast
    // into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rlSign, "field 'rlSign' and method 'onClick'");
    target.rlSign = Utils.castView(view, R.id.rlSign, "field 'rlSign'", RelativeLayout.class);
    view7f0905ce = view;
    // The Butterknife debouncing listener suppresses rapid repeat clicks before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable layouts call the same onClick; the clicked view is passed along so the
        // handler can tell rlSign and rlPassword apart.
        target.onClick(p0);
      }
    });
    target.edKqzmc = Utils.findRequiredViewAsType(source, R.id.edKqzmc, "field 'edKqzmc'", CaptionSelectView.class);
    target.edJsqx = Utils.findRequiredViewAsType(source, R.id.edJsqx, "field 'edJsqx'", CaptionSelectView.class);
    target.edJHSJ = Utils.findRequiredViewAsType(source, R.id.edJHSJ, "field 'edJHSJ'", CaptionTextView.class);
    target.edZT = Utils.findRequiredViewAsType(source, R.id.edZT, "field 'edZT'", CaptionTextView.class);
    target.edCZSJ = Utils.findRequiredViewAsType(source, R.id.edCZSJ, "field 'edCZSJ'", CaptionTextView.class);
    target.edDLSJ = Utils.findRequiredViewAsType(source, R.id.edDLSJ, "field 'edDLSJ'", CaptionTextView.class);
    target.edPcVersion = Utils.findRequiredViewAsType(source, R.id.edPcVersion, "field 'edPcVersion'", CaptionTextView.class);
    target.edAppVersion = Utils.findRequiredViewAsType(source, R.id.edAppVersion, "field 'edAppVersion'", CaptionTextView.class);
    // Same three steps as for rlSign: cast into the field, keep for unbind, attach a debounced
    // click.
    view = Utils.findRequiredView(source, R.id.rlPassword, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = Utils.castView(view, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    target.rvBm = Utils.findRequiredViewAsType(source, R.id.rvBm, "field 'rvBm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing, so a second unbind call
    // sees null and throws instead of clearing twice.
    UserManagementAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.image = null;
    target.rlHeadImage = null;
    target.tvNum = null;
    target.etUserName = null;
    target.edName = null;
    target.chkMan = null;
    target.chkWoMan = null;
    target.chkSFSGLY = null;
    target.linEdit = null;
    target.edPhone = null;
    target.edPassword = null;
    target.edPasswords = null;
    target.edEmail = null;
    target.edWX = null;
    target.edZW = null;
    target.csSSBM = null;
    target.csYjBl = null;
    target.csJBGZ = null;
    target.csTJQXBM = null;
    target.csSFQXBM = null;
    target.csZHYXQ = null;
    target.csRZSJ = null;
    target.tvPc = null;
    target.rlPc = null;
    target.tvApp = null;
    target.rlApp = null;
    target.tvSign = null;
    target.rlSign = null;
    target.edKqzmc = null;
    target.edJsqx = null;
    target.edJHSJ = null;
    target.edZT = null;
    target.edCZSJ = null;
    target.edDLSJ = null;
    target.edPcVersion = null;
    target.edAppVersion = null;
    target.rlPassword = null;
    target.rlUser = null;
    target.rvBm = null;

    // Detaches the listeners because they capture the activity; leaving them attached would keep
    // the activity reachable through its views.
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
  }
}
