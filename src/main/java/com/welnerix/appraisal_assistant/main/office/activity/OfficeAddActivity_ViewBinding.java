/*
 * Finds every view of OfficeAddActivity in a root view, checks its type and assigns it to the
 * activity field of the matching name. It also wires nine clickable views to one of the activity's
 * two handlers. btnSubmit, ivCC, ivAuditBy, ivScan, ivAuditBy1 and tv_start_service go to
 * onViewClicked; chkCJSBG, ivGz and tv_download go to onClick. Each handler must therefore switch
 * on the view id. unbind clears the same fields and listeners and may run only once.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

/**
 * Binds OfficeAddActivity's views by id and routes the clicks its @OnClick methods declare, in the form
 * ButterKnife's processor generates (the build runs no annotation processor).
 */
public class OfficeAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses the null to reject a repeated
     * call.
     */
    private OfficeAddActivity target;

    /**
     * References to the nine views with listeners, kept so unbind can remove the listeners
     * independently of the activity's fields.
     */
    private View view_btnSubmit;
    private View view_ivCC;
    private View view_ivAuditBy;
    private View view_ivAuditBy1;
    private View view_ivScan;
    private View view_tv_start_service;
    private View view_chkCJSBG;
    private View view_ivGz;
    private View view_tv_download;

    @UiThread
    public OfficeAddActivity_ViewBinding(OfficeAddActivity target) {
        // The decor view is the search root, so setContentView must have run; any required id
        // missing from the layout throws here.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfficeAddActivity_ViewBinding(final OfficeAddActivity target, View source) {
        this.target = target;

        View view;
        // The message text appears only in the exception thrown when the id or type does not match
        // the layout.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view_btnSubmit = view;
        // The debouncing listener lets through one click per main-thread pass across all views
        // bound this way. A quick second tap on submit does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one call. Nothing is kept for unbind
        // because they get no listener.
        target.bar0View = Utils.findRequiredViewAsType(source, R.id.bar_0_view, "field 'bar0View'", View.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.tvCcName = Utils.findRequiredViewAsType(source, R.id.tvCcName, "field 'tvCcName'", TextView.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ivDeleteCC = Utils.findRequiredViewAsType(source, R.id.ivDeleteCC, "field 'ivDeleteCC'", ImageView.class);
        target.rvCC = Utils.findRequiredViewAsType(source, R.id.rvCC, "field 'rvCC'", RecyclerView.class);
        target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
        // ivCC gets both a field and a click route; other views such as ivDeleteCC get only a
        // field here.
        view = Utils.findRequiredView(source, R.id.ivCC, "field 'ivCC' and method 'onViewClicked'");
        target.ivCC = Utils.castView(view, R.id.ivCC, "field 'ivCC'", ImageView.class);
        view_ivCC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
        // Goes to the same onViewClicked as submit, so the activity tells the audit picker apart
        // by id.
        view = Utils.findRequiredView(source, R.id.ivAuditBy, "field 'ivAuditBy' and method 'onViewClicked'");
        target.ivAuditBy = Utils.castView(view, R.id.ivAuditBy, "field 'ivAuditBy'", ImageView.class);
        view_ivAuditBy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start and end time rows are this app's CaptionSelectView, and the total is a
        // CaptionTextView. A layout that uses another class for these ids fails the type check
        // here.
        target.csStartTime = Utils.findRequiredViewAsType(source, R.id.csStartTime, "field 'csStartTime'", CaptionSelectView.class);
        target.csEndTime = Utils.findRequiredViewAsType(source, R.id.csEndTime, "field 'csEndTime'", CaptionSelectView.class);
        target.ctTotalTimes = Utils.findRequiredViewAsType(source, R.id.ctTotalTimes, "field 'ctTotalTimes'", CaptionTextView.class);
        // The field name differs from the id (lin_time); the layout id, not the field name,
        // decides which view is found.
        target.mLinTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
        view_ivScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPriceContent7 = Utils.findRequiredViewAsType(source, R.id.llPriceContent7, "field 'llPriceContent7'", LinearLayout.class);
        target.llPriceTitle7 = Utils.findRequiredViewAsType(source, R.id.llPriceTitle7, "field 'llPriceTitle7'", RelativeLayout.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        // Id recycler_office is bound to mOfficeRecyclerView, so renaming either the id or the
        // field needs the matching change here.
        target.mOfficeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_office, "field 'mOfficeRecyclerView'", RecyclerView.class);
        target.mAddImageView = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'mAddImageView'", ImageView.class);
        target.rvAudit1 = Utils.findRequiredViewAsType(source, R.id.rvAudit1, "field 'rvAudit1'", RecyclerView.class);
        // The second audit picker shares onViewClicked with the first, again told apart only by
        // id.
        view = Utils.findRequiredView(source, R.id.ivAuditBy1, "field 'ivAuditBy1' and method 'onViewClicked'");
        target.ivAuditBy1 = Utils.castView(view, R.id.ivAuditBy1, "field 'ivAuditBy1'", ImageView.class);
        view_ivAuditBy1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinAudit2 = Utils.findRequiredViewAsType(source, R.id.lin_audit2, "field 'mLinAudit2'", LinearLayout.class);
        target.mRemoveImageView = Utils.findRequiredViewAsType(source, R.id.image_remove, "field 'mRemoveImageView'", ImageView.class);
        target.tvAudit1 = Utils.findRequiredViewAsType(source, R.id.tvAudit1, "field 'tvAudit1'", TextView.class);
        target.rvAudit2 = Utils.findRequiredViewAsType(source, R.id.rvAudit2, "field 'rvAudit2'", RecyclerView.class);
        target.mLinAudit3 = Utils.findRequiredViewAsType(source, R.id.lin_audit3, "field 'mLinAudit3'", LinearLayout.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.mLinAudit1 = Utils.findRequiredViewAsType(source, R.id.lin_audit1, "field 'mLinAudit1'", LinearLayout.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.ivDeleteAudit = Utils.findRequiredViewAsType(source, R.id.ivDeleteAudit, "field 'ivDeleteAudit'", ImageView.class);
        target.ivDeleteAudit1 = Utils.findRequiredViewAsType(source, R.id.ivDeleteAudit1, "field 'ivDeleteAudit1'", ImageView.class);
        target.ivDeleteAudit2 = Utils.findRequiredViewAsType(source, R.id.ivDeleteAudit2, "field 'ivDeleteAudit2'", ImageView.class);
        // Lin_gz and lin_gz (below) are separate ids that differ only in case, bound to mLinGz and
        // linGz. Swapping them would compile and show or hide the wrong block.
        target.mLinGz = Utils.findRequiredViewAsType(source, R.id.Lin_gz, "field 'mLinGz'", LinearLayout.class);
        // This CheckBox is routed to onClick, not onViewClicked. CompoundButton toggles its
        // checked state before calling the click listener, so onClick already sees the new state.
        // A click dropped by debouncing has still toggled the box.
        view = Utils.findRequiredView(source, R.id.chkCJSBG, "field 'chkCJSBG' and method 'onClick'");
        target.chkCJSBG = Utils.castView(view, R.id.chkCJSBG, "field 'chkCJSBG'", CheckBox.class);
        view_chkCJSBG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Declared as RoundedImageView; an ordinary ImageView with this id would fail the cast.
        view = Utils.findRequiredView(source, R.id.ivGz, "field 'ivGz' and method 'onClick'");
        target.ivGz = Utils.castView(view, R.id.ivGz, "field 'ivGz'", RoundedImageView.class);
        view_ivGz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linGz = Utils.findRequiredViewAsType(source, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
        target.tvAudit2 = Utils.findRequiredViewAsType(source, R.id.tvAudit2, "field 'tvAudit2'", TextView.class);
        target.tvAudit3 = Utils.findRequiredViewAsType(source, R.id.tvAudit3, "field 'tvAudit3'", TextView.class);
        target.tvAuditHint = Utils.findRequiredViewAsType(source, R.id.tv_audit_hint, "field 'tvAuditHint'", TextView.class);
        // The field name TvStartService is kept as the activity declares it; the id is
        // tv_start_service.
        view = Utils.findRequiredView(source, R.id.tv_start_service, "field 'TvStartService' and method 'onViewClicked'");
        target.TvStartService = Utils.castView(view, R.id.tv_start_service, "field 'TvStartService'", TextView.class);
        view_tv_start_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_download has a handler but no field, so only a listener is set and only the listener
        // is cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
        view_tv_download = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeAddActivity target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as gone from this point on.
        this.target = null;

        // Nulling every field lets the view tree be collected even while the activity object is
        // still referenced.
        target.btnSubmit = null;
        target.bar0View = null;
        target.mLayTitle = null;
        target.mToolbar = null;
        target.llTitle = null;
        target.mTvTitle = null;
        target.ibHome = null;
        target.mTvConfirm = null;
        target.tvCcName = null;
        target.ibAdd = null;
        target.ibSearch = null;
        target.ivDeleteCC = null;
        target.rvCC = null;
        target.tvAuditName = null;
        target.ivCC = null;
        target.tvMessage = null;
        target.rvAudit = null;
        target.ivAuditBy = null;
        target.csStartTime = null;
        target.csEndTime = null;
        target.ctTotalTimes = null;
        target.mLinTime = null;
        target.tvReason = null;
        target.etReason = null;
        target.llReason = null;
        target.llButton = null;
        target.ivScan = null;
        target.llPriceContent7 = null;
        target.llPriceTitle7 = null;
        target.mIvTitle = null;
        target.mOfficeRecyclerView = null;
        target.mAddImageView = null;
        target.rvAudit1 = null;
        target.ivAuditBy1 = null;
        target.mLinAudit2 = null;
        target.mRemoveImageView = null;
        target.tvAudit1 = null;
        target.rvAudit2 = null;
        target.mLinAudit3 = null;
        target.rvImages = null;
        target.mLinAudit1 = null;
        target.tvFile = null;
        target.ivDeleteAudit = null;
        target.ivDeleteAudit1 = null;
        target.ivDeleteAudit2 = null;
        target.mLinGz = null;
        target.chkCJSBG = null;
        target.ivGz = null;
        target.linGz = null;
        target.tvAudit2 = null;
        target.tvAudit3 = null;
        target.tvAuditHint = null;
        target.TvStartService = null;

        // Each listener captured target. Detaching it leaves no path from the views back to the
        // activity.
        view_btnSubmit.setOnClickListener(null);
        view_btnSubmit = null;

        view_ivCC.setOnClickListener(null);
        view_ivCC = null;

        view_ivAuditBy.setOnClickListener(null);
        view_ivAuditBy = null;

        view_ivAuditBy1.setOnClickListener(null);
        view_ivAuditBy1 = null;

        view_ivScan.setOnClickListener(null);
        view_ivScan = null;

        view_tv_start_service.setOnClickListener(null);
        view_tv_start_service = null;

        view_chkCJSBG.setOnClickListener(null);
        view_chkCJSBG = null;

        view_ivGz.setOnClickListener(null);
        view_ivGz = null;

        // Cleared like the others even though it has no matching field.
        view_tv_download.setOnClickListener(null);
        view_tv_download = null;
    }
}
