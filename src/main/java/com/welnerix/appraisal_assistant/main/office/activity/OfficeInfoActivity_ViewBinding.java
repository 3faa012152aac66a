/*
 * Binds the office-info activity's layout views to the activity's fields and routes clicks on six
 * of them to one handler, then undoes all of it on request. The constructor looks up every view
 * under a root view, checks its type, and stores it on the target activity. The six clickable
 * views get a debouncing listener that calls the activity's onViewClicked, and each is also kept
 * in a field here. unbind must be called at most once after construction; it clears the activity's
 * fields and detaches those six listeners.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionAutoSelectView;

public class OfficeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private OfficeInfoActivity target;

  /**
   * Raw references to the six clickable views, kept only so unbind can remove their click
   * listeners after the activity's own fields are nulled.
   */
  private View btnRefuseView;

  private View btnAcceptView;

  private View btnAddView;

  private View btnCancelView;

  private View tvDownloadView;

  private View tvUploadView;

  @UiThread
  public OfficeInfoActivity_ViewBinding(OfficeInfoActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so every
    // bound id must be somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first failure: a missing id or a view of the wrong type
   * throws, leaving the fields set so far assigned and the rest untouched.
   */
  @UiThread
  public OfficeInfoActivity_ViewBinding(final OfficeInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast for the field, stored for unbind and given
    // a listener from a single lookup.
    View view;
    // Bound as a plain View with no type check; the quoted description only names the field in the
    // error raised when the id is absent.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    // Besides requiring the id, this checks the found view's class, so a layout change to another
    // widget type fails here instead of at first use.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.llPriceTitle7 = Utils.findRequiredViewAsType(source, R.id.llPriceTitle7, "field 'llPriceTitle7'", RelativeLayout.class);
    // Bound as a TextView, so through this field only TextView methods are available regardless of
    // how the layout element is named.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", TextView.class);
    target.llPriceContent7 = Utils.findRequiredViewAsType(source, R.id.llPriceContent7, "field 'llPriceContent7'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
    target.Lin_gz = Utils.findRequiredViewAsType(source, R.id.Lin_gz, "field 'Lin_gz'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    // Clickable pattern: find the view once, cast it into the activity field, keep the raw view
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.btnRefuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its re-enable is posted
    // back to the main thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method with the clicked view, so the activity has
        // to tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field between two clickable buttons; it gets no listener and so no raw reference
    // here.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    target.mCharAvatarView = Utils.findRequiredViewAsType(source, R.id.mCharAvatarView, "field 'mCharAvatarView'", CharAvatarView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tvStatusText, "field 'tvStatusText'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tvAuditTime, "field 'tvAuditTime'", TextView.class);
    target.tvAuditRes = Utils.findRequiredViewAsType(source, R.id.tvAuditRes, "field 'tvAuditRes'", TextView.class);
    // The field name and the id both use the underscore form, and the click goes to the shared
    // handler like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onViewClicked'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_approve_info1 = Utils.findRequiredViewAsType(source, R.id.tv_approve_info1, "field 'tv_approve_info1'", TextView.class);
    target.tv_approve_info2 = Utils.findRequiredViewAsType(source, R.id.tv_approve_info2, "field 'tv_approve_info2'", TextView.class);
    target.tv_approve_info3 = Utils.findRequiredViewAsType(source, R.id.tv_approve_info3, "field 'tv_approve_info3'", TextView.class);
    target.lin_approve1 = Utils.findRequiredViewAsType(source, R.id.lin_approve1, "field 'lin_approve1'", LinearLayout.class);
    target.lin_approve2 = Utils.findRequiredViewAsType(source, R.id.lin_approve2, "field 'lin_approve2'", LinearLayout.class);
    target.lin_approve3 = Utils.findRequiredViewAsType(source, R.id.lin_approve3, "field 'lin_approve3'", LinearLayout.class);
    target.llAuditRes = Utils.findRequiredViewAsType(source, R.id.llAuditRes, "field 'llAuditRes'", LinearLayout.class);
    target.linCCName = Utils.findRequiredViewAsType(source, R.id.linCCName, "field 'linCCName'", LinearLayout.class);
    target.ivGz = Utils.findRequiredViewAsType(source, R.id.ivGz, "field 'ivGz'", RoundedImageView.class);
    target.recycler_info = Utils.findRequiredViewAsType(source, R.id.recycler_info, "field 'recycler_info'", RecyclerView.class);
    target.recycler_approve_info = Utils.findRequiredViewAsType(source, R.id.recycler_approve_info, "field 'recycler_approve_info'", RecyclerView.class);
    target.recycler_approve_info2 = Utils.findRequiredViewAsType(source, R.id.recycler_approve_info2, "field 'recycler_approve_info2'", RecyclerView.class);
    target.recycler_approve_info3 = Utils.findRequiredViewAsType(source, R.id.recycler_approve_info3, "field 'recycler_approve_info3'", RecyclerView.class);
    target.recycler_office = Utils.findRequiredViewAsType(source, R.id.recycler_office, "field 'recycler_office'", RecyclerView.class);
    target.recycler_cc_name = Utils.findRequiredViewAsType(source, R.id.recycler_cc_name, "field 'recycler_cc_name'", RecyclerView.class);
    target.csExpense = Utils.findRequiredViewAsType(source, R.id.csExpense, "field 'csExpense'", CaptionAutoSelectView.class);
    target.linExpense = Utils.findRequiredViewAsType(source, R.id.linExpense, "field 'linExpense'", LinearLayout.class);
    target.linAttachment = Utils.findRequiredViewAsType(source, R.id.linAttachment, "field 'linAttachment'", LinearLayout.class);
    // The field btnDialog is filled from the rlDialog id and typed as RelativeLayout, so the name
    // and id differ here.
    target.btnDialog = Utils.findRequiredViewAsType(source, R.id.rlDialog, "field 'btnDialog'", RelativeLayout.class);
    // Last clickable view; the constructor finishes once its listener is set.
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call through, since the field clearing and listener removal
   * happen only here.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfficeInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so this binding is marked as unbound even though the local
    // copy is still used below.
    this.target = null;

    // After this, the activity holds no view references; any later use of these fields in the
    // activity gets null.
    target.bar0View = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.llButton = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.tvReason = null;
    target.llPriceTitle7 = null;
    target.etReason = null;
    target.llPriceContent7 = null;
    target.llReason = null;
    target.Lin_gz = null;
    target.rvImages = null;
    target.tvAuditName = null;
    target.btnRefuse = null;
    target.btnAccept = null;
    target.btnAdd = null;
    target.llBottom = null;
    target.btnCancel = null;
    target.imgHead = null;
    target.mCharAvatarView = null;
    target.tvRealName = null;
    target.tvStatusText = null;
    target.ivStatus = null;
    target.tvAuditTime = null;
    target.tvAuditRes = null;
    target.tv_download = null;
    target.tv_approve_info1 = null;
    target.tv_approve_info2 = null;
    target.tv_approve_info3 = null;
    target.lin_approve1 = null;
    target.lin_approve2 = null;
    target.lin_approve3 = null;
    target.llAuditRes = null;
    target.linCCName = null;
    target.ivGz = null;
    target.recycler_info = null;
    target.recycler_approve_info = null;
    target.recycler_approve_info2 = null;
    target.recycler_approve_info3 = null;
    target.recycler_office = null;
    target.recycler_cc_name = null;
    target.csExpense = null;
    target.linExpense = null;
    target.linAttachment = null;
    target.btnDialog = null;
    target.tvUpload = null;

    // Each listener is an anonymous class capturing target, so detaching it stops the view tree
    // from keeping the activity reachable; the raw reference is then dropped too.
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
