/*
 * Wires a ProjectInfoFragment to the views of an inflated layout. The constructor looks up each
 * required view by resource id under a root view, casts it to the fragment field's declared type
 * and stores it on the fragment. It also attaches debounced click listeners that forward to the
 * fragment's onClick or onViewClicked. Views that get a listener are also kept in this object's
 * own fields, so that unbind can later null every fragment field, detach every listener and drop
 * the fragment reference. The fragment must not touch a bound field before the constructor runs or
 * after unbind, and unbind may run only once.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding can release all of it through
 * the single unbind call.
 */
public class ProjectInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in; non-null from construction until unbind, and its null state is
     * what unbind uses to detect a repeated call.
     */
    private ProjectInfoFragment target;

    /**
     * Each View field from here down keeps a view that was given a click listener. It exists only
     * so unbind can call setOnClickListener(null) on exactly those views, including rl_FJXX, which
     * has no matching field on the fragment. Adding a new clickable binding means adding a field
     * here and a matching detach step in unbind, otherwise the listener and its captured fragment
     * reference stay on the view.
     */
    private View chkCJSBGView;
    private View chkGDZYZView;
    private View tvPGJGView;
    private View tvYWJCXXView;
    private View tvPGSView;
    private View tvPGWZView;
    private View tvPgdxAddView;
    private View ivAddAttaView;
    private View tvTSSXBZView;
    private View tvQTXXView;
    private View tvAuditOpinionView;
    private View btnButton1View;
    private View btnButton2View;
    private View ivScanView;
    private View ivNumScanView;
    private View rlFJXXView;

    /**
     * source is the root under which every id is searched. Any id missing from that tree, or a
     * view of the wrong class, makes the lookup throw IllegalStateException, which aborts the
     * whole binding. Fields assigned before the failing lookup remain set on the fragment. target
     * is final because each anonymous listener below captures it.
     */
    public ProjectInfoFragment_ViewBinding(final ProjectInfoFragment target, View source) {
        // Stored before any lookup so that unbind can find the fragment again later.
        this.target = target;

        // findRequiredViewAsType combines the required lookup with a checked cast. The quoted
        // string only names the field in the exception message, so a layout that lacks
        // csCustomerName fails here with that name in the error.
        target.csCustomerName = Utils.findRequiredViewAsType(source, R.id.csCustomerName, "field 'csCustomerName'", CaptionInputSelectView.class);
        target.kpType = Utils.findRequiredViewAsType(source, R.id.kpType, "field 'kpType'", CaptionSelectView.class);
        target.csYWLX = Utils.findRequiredViewAsType(source, R.id.csYWLX, "field 'csYWLX'", CaptionSelectView.class);
        target.csDKFS = Utils.findRequiredViewAsType(source, R.id.csDKFS, "field 'csDKFS'", CaptionSelectView.class);
        target.csDKCS = Utils.findRequiredViewAsType(source, R.id.csDKCS, "field 'csDKCS'", CaptionSelectView.class);
        target.ciDABH = Utils.findRequiredViewAsType(source, R.id.ciDABH, "field 'ciDABH'", CaptionInputView.class);
        target.csYWLY = Utils.findRequiredViewAsType(source, R.id.csYWLY, "field 'csYWLY'", CaptionInputSelectView.class);
        // Shared scratch variable for the clickable views, each of which needs the raw View for
        // the listener and the cast one for the field.
        View view;
        // findRequiredView is used instead of the typed lookup because the same View object is
        // needed three times: cast into the fragment field, saved for unbind, and given a
        // listener. The description mentions both the field and the method, so a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.chkCJSBG, "field 'chkCJSBG' and method 'onClick'");
        // castView throws if the view found for chkCJSBG is not a CheckBox. The view is still not
        // assigned to the fragment in that case.
        target.chkCJSBG = Utils.castView(view, R.id.chkCJSBG, "field 'chkCJSBG'", CheckBox.class);
        // Saved before the listener is set so that unbind can detach exactly this instance.
        chkCJSBGView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks. This keeps a fast double tap from calling the handler twice, and the
        // guard applies across all debounced listeners, not per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so a single onClick on the fragment serves
                // both checkboxes and must tell them apart from the view argument. The other
                // clickable views go to onViewClicked instead.
                target.onClick(p0);
            }
        });
        // Same pattern as chkCJSBG: a CheckBox field, a saved reference for unbind, and a
        // debounced forward to onClick.
        view = Utils.findRequiredView(source, R.id.chkGDZYZ, "field 'chkGDZYZ' and method 'onClick'");
        target.chkGDZYZ = Utils.castView(view, R.id.chkGDZYZ, "field 'chkGDZYZ'", CheckBox.class);
        chkGDZYZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups like this one assign a field and attach nothing, so unbind only has to
        // null them.
        target.tvFY = Utils.findRequiredViewAsType(source, R.id.tvFY, "field 'tvFY'", TextView.class);
        target.llFJ = Utils.findRequiredViewAsType(source, R.id.llFJ, "field 'llFJ'", LinearLayout.class);
        // From here on, clickable views forward to onViewClicked rather than onClick.
        view = Utils.findRequiredView(source, R.id.tvPGJG, "field 'tvPGJG' and method 'onViewClicked'");
        target.tvPGJG = Utils.castView(view, R.id.tvPGJG, "field 'tvPGJG'", TextView.class);
        tvPGJGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The class given in each lookup must match the element actually in the layout. For
        // example, ciZPGTDMJ below is cast to CaptionTextView and ciYSJE to CaptionSelectView, so
        // changing a layout element's class means changing the matching argument here.
        target.ctPGJG = Utils.findRequiredViewAsType(source, R.id.ctPGJG, "field 'ctPGJG'", CaptionTextView.class);
        target.ctJZJG = Utils.findRequiredViewAsType(source, R.id.ctJZJG, "field 'ctJZJG'", CaptionTextView.class);
        target.ciZPGTDMJ = Utils.findRequiredViewAsType(source, R.id.ciZPGTDMJ, "field 'ciZPGTDMJ'", CaptionTextView.class);
        target.ctZPGJZMJ = Utils.findRequiredViewAsType(source, R.id.ctZPGJZMJ, "field 'ctZPGJZMJ'", CaptionTextView.class);
        target.ctBZSF = Utils.findRequiredViewAsType(source, R.id.ctBZSF, "field 'ctBZSF'", CaptionTextView.class);
        target.csZKFS = Utils.findRequiredViewAsType(source, R.id.csZKFS, "field 'csZKFS'", CaptionSelectView.class);
        target.ciYSJE = Utils.findRequiredViewAsType(source, R.id.ciYSJE, "field 'ciYSJE'", CaptionSelectView.class);
        target.ciSSJE = Utils.findRequiredViewAsType(source, R.id.ciSSJE, "field 'ciSSJE'", CaptionSelectView.class);
        target.llPGJG = Utils.findRequiredViewAsType(source, R.id.llPGJG, "field 'llPGJG'", LinearLayout.class);
        target.llAuditView = Utils.findRequiredViewAsType(source, R.id.llAuditView, "field 'llAuditView'", LinearLayout.class);
        target.llPGJG1 = Utils.findRequiredViewAsType(source, R.id.llPGJG1, "field 'llPGJG1'", LinearLayout.class);
        target.tvCreateYPBH = Utils.findRequiredViewAsType(source, R.id.tvCreateYPBH, "field 'tvCreateYPBH'", TextView.class);
        target.tvCreateZPBH = Utils.findRequiredViewAsType(source, R.id.tvCreateZPBH, "field 'tvCreateZPBH'", TextView.class);
        target.llBH = Utils.findRequiredViewAsType(source, R.id.llBH, "field 'llBH'", LinearLayout.class);
        target.csSFBZ = Utils.findRequiredViewAsType(source, R.id.csSFBZ, "field 'csSFBZ'", CaptionSelectView.class);
        target.csKPJE = Utils.findRequiredViewAsType(source, R.id.csKPJE, "field 'csKPJE'", CaptionSelectView.class);
        target.llSDFS = Utils.findRequiredViewAsType(source, R.id.llSDFS, "field 'llSDFS'", LinearLayout.class);
        target.tvFJHint = Utils.findRequiredViewAsType(source, R.id.tvFJHint, "field 'tvFJHint'", TextView.class);
        target.csGJRQ = Utils.findRequiredViewAsType(source, R.id.csGJRQ, "field 'csGJRQ'", CaptionSelectView.class);
        target.csCJRQ = Utils.findRequiredViewAsType(source, R.id.csCJRQ, "field 'csCJRQ'", CaptionSelectView.class);
        target.llZPBH = Utils.findRequiredViewAsType(source, R.id.llZPBH, "field 'llZPBH'", LinearLayout.class);
        // Another onViewClicked source. Together with tvPGJG, tvPGS, tvPGWZ, tvPgdxAdd, ivAddAtta,
        // tvTSSXBZ, tvQTXX, tvAuditOpinion, the two buttons, the two scan icons and rl_FJXX, that
        // makes fourteen views sharing one handler.
        view = Utils.findRequiredView(source, R.id.tvYWJCXX, "field 'tvYWJCXX' and method 'onViewClicked'");
        target.tvYWJCXX = Utils.castView(view, R.id.tvYWJCXX, "field 'tvYWJCXX'", TextView.class);
        tvYWJCXXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPGS, "field 'tvPGS' and method 'onViewClicked'");
        target.tvPGS = Utils.castView(view, R.id.tvPGS, "field 'tvPGS'", TextView.class);
        tvPGSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.csCJR = Utils.findRequiredViewAsType(source, R.id.csCJR, "field 'csCJR'", CaptionSelectView.class);
        target.csDJR = Utils.findRequiredViewAsType(source, R.id.csDJR, "field 'csDJR'", CaptionSelectView.class);
        // chkSelf and chkCompany get no listener here, unlike chkCJSBG and chkGDZYZ, so clicks on
        // them do not reach onClick through this binding.
        target.chkSelf = Utils.findRequiredViewAsType(source, R.id.chkSelf, "field 'chkSelf'", CheckBox.class);
        target.chkCompany = Utils.findRequiredViewAsType(source, R.id.chkCompany, "field 'chkCompany'", CheckBox.class);
        target.ciName = Utils.findRequiredViewAsType(source, R.id.ciName, "field 'ciName'", CaptionInputView.class);
        target.ciID = Utils.findRequiredViewAsType(source, R.id.ciID, "field 'ciID'", CaptionInputView.class);
        target.ciWTRName = Utils.findRequiredViewAsType(source, R.id.ciWTRName, "field 'ciWTRName'", CaptionInputView.class);
        target.ciWTRPhone = Utils.findRequiredViewAsType(source, R.id.ciWTRPhone, "field 'ciWTRPhone'", CaptionInputView.class);
        target.ciJobName = Utils.findRequiredViewAsType(source, R.id.ciJobName, "field 'ciJobName'", CaptionInputView.class);
        target.ciProjectName = Utils.findRequiredViewAsType(source, R.id.ciProjectName, "field 'ciProjectName'", CaptionInputView.class);
        target.chkZCZP = Utils.findRequiredViewAsType(source, R.id.chkZCZP, "field 'chkZCZP'", CheckBox.class);
        target.chkBCZP = Utils.findRequiredViewAsType(source, R.id.chkBCZP, "field 'chkBCZP'", CheckBox.class);
        target.csPJLX = Utils.findRequiredViewAsType(source, R.id.csPJLX, "field 'csPJLX'", CaptionSelectView.class);
        target.ciBankName = Utils.findRequiredViewAsType(source, R.id.ciBankName, "field 'ciBankName'", CaptionInputView.class);
        target.ciCustomerTel = Utils.findRequiredViewAsType(source, R.id.ciCustomerTel, "field 'ciCustomerTel'", CaptionInputView.class);
        target.ciJKR = Utils.findRequiredViewAsType(source, R.id.ciJKR, "field 'ciJKR'", CaptionInputView.class);
        target.ciJKAmount = Utils.findRequiredViewAsType(source, R.id.ciJKAmount, "field 'ciJKAmount'", CaptionInputView.class);
        target.llDy = Utils.findRequiredViewAsType(source, R.id.llDy, "field 'llDy'", LinearLayout.class);
        target.llYWJCXX = Utils.findRequiredViewAsType(source, R.id.llYWJCXX, "field 'llYWJCXX'", LinearLayout.class);
        target.linPgs = Utils.findRequiredViewAsType(source, R.id.linPgs, "field 'linPgs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvPGWZ, "field 'tvPGWZ' and method 'onViewClicked'");
        target.tvPGWZ = Utils.castView(view, R.id.tvPGWZ, "field 'tvPGWZ'", TextView.class);
        tvPGWZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPgdxAdd, "field 'tvPgdxAdd' and method 'onViewClicked'");
        // tvPgdxAdd is cast to ImageView despite its tv prefix; the cast follows the layout
        // element, not the field name.
        target.tvPgdxAdd = Utils.castView(view, R.id.tvPgdxAdd, "field 'tvPgdxAdd'", ImageView.class);
        tvPgdxAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // RecyclerView fields are only assigned here. Adapters and layout managers are left for
        // the fragment to attach after binding.
        target.rvPgdx = Utils.findRequiredViewAsType(source, R.id.rvPgdx, "field 'rvPgdx'", RecyclerView.class);
        target.llPGWZ = Utils.findRequiredViewAsType(source, R.id.llPGWZ, "field 'llPGWZ'", LinearLayout.class);
        target.tvFJXX = Utils.findRequiredViewAsType(source, R.id.tvFJXX, "field 'tvFJXX'", TextView.class);
        target.iv_FJXX = Utils.findRequiredViewAsType(source, R.id.iv_FJXX, "field 'iv_FJXX'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAddAtta, "field 'ivAddAtta' and method 'onViewClicked'");
        target.ivAddAtta = Utils.castView(view, R.id.ivAddAtta, "field 'ivAddAtta'", ImageView.class);
        ivAddAttaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rvFiles, "field 'rvFiles'", RecyclerView.class);
        // The resource id recycler_pgs differs from the field name mRecyclerPgs, so the id must be
        // searched by that id name in the layout, not the field name.
        target.mRecyclerPgs = Utils.findRequiredViewAsType(source, R.id.recycler_pgs, "field 'mRecyclerPgs'", RecyclerView.class);
        target.llFJXX = Utils.findRequiredViewAsType(source, R.id.llFJXX, "field 'llFJXX'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvTSSXBZ, "field 'tvTSSXBZ' and method 'onViewClicked'");
        target.tvTSSXBZ = Utils.castView(view, R.id.tvTSSXBZ, "field 'tvTSSXBZ'", TextView.class);
        tvTSSXBZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_FJxx_hint = Utils.findRequiredViewAsType(source, R.id.tv_FJxx_hint, "field 'tv_FJxx_hint'", TextView.class);
        // tvRemark is bound as an EditText, so the fragment can read and change its text directly.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", EditText.class);
        target.llTSSXBZ = Utils.findRequiredViewAsType(source, R.id.llTSSXBZ, "field 'llTSSXBZ'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvQTXX, "field 'tvQTXX' and method 'onViewClicked'");
        target.tvQTXX = Utils.castView(view, R.id.tvQTXX, "field 'tvQTXX'", TextView.class);
        tvQTXXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.csSendType = Utils.findRequiredViewAsType(source, R.id.csSendType, "field 'csSendType'", CaptionSelectView.class);
        target.chkJifu = Utils.findRequiredViewAsType(source, R.id.chkJifu, "field 'chkJifu'", CheckBox.class);
        target.chkDaofu = Utils.findRequiredViewAsType(source, R.id.chkDaofu, "field 'chkDaofu'", CheckBox.class);
        target.ciSendLinkman = Utils.findRequiredViewAsType(source, R.id.ciSendLinkman, "field 'ciSendLinkman'", CaptionInputView.class);
        target.ciSendLinkTel = Utils.findRequiredViewAsType(source, R.id.ciSendLinkTel, "field 'ciSendLinkTel'", CaptionInputView.class);
        target.ciSendAddress = Utils.findRequiredViewAsType(source, R.id.ciSendAddress, "field 'ciSendAddress'", CaptionInputView.class);
        target.llExpressInfo = Utils.findRequiredViewAsType(source, R.id.llExpressInfo, "field 'llExpressInfo'", LinearLayout.class);
        target.ciPaperCount = Utils.findRequiredViewAsType(source, R.id.ciPaperCount, "field 'ciPaperCount'", CaptionInputView.class);
        target.ciElectronicCount = Utils.findRequiredViewAsType(source, R.id.ciElectronicCount, "field 'ciElectronicCount'", CaptionInputView.class);
        // ciTiketCompany and ciTaxNum are the only fields bound as CaptionSearchView.
        target.ciTiketCompany = Utils.findRequiredViewAsType(source, R.id.ciTiketCompany, "field 'ciTiketCompany'", CaptionSearchView.class);
        target.ciTaxNum = Utils.findRequiredViewAsType(source, R.id.ciTaxNum, "field 'ciTaxNum'", CaptionSearchView.class);
        target.llQTXX = Utils.findRequiredViewAsType(source, R.id.llQTXX, "field 'llQTXX'", LinearLayout.class);
        target.llPGS = Utils.findRequiredViewAsType(source, R.id.llPGS, "field 'llPGS'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAuditOpinion, "field 'tvAuditOpinion' and method 'onViewClicked'");
        target.tvAuditOpinion = Utils.castView(view, R.id.tvAuditOpinion, "field 'tvAuditOpinion'", TextView.class);
        tvAuditOpinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Processing = Utils.findRequiredViewAsType(source, R.id.tv_Processing, "field 'tv_Processing'", TextView.class);
        // tvProcessing is a ProgressBar while tv_Processing on the line above is a TextView. The
        // two names differ only by the underscore, so changing one must not be confused with the
        // other.
        target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tvProcessing, "field 'tvProcessing'", ProgressBar.class);
        target.llAuditOpinion = Utils.findRequiredViewAsType(source, R.id.llAuditOpinion, "field 'llAuditOpinion'", LinearLayout.class);
        // Both bottom buttons route to the same onViewClicked. The handler has to use the passed
        // view to decide which button was pressed.
        view = Utils.findRequiredView(source, R.id.btnButton1, "field 'btnButton1' and method 'onViewClicked'");
        target.btnButton1 = Utils.castView(view, R.id.btnButton1, "field 'btnButton1'", Button.class);
        btnButton1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnButton2, "field 'btnButton2' and method 'onViewClicked'");
        target.btnButton2 = Utils.castView(view, R.id.btnButton2, "field 'btnButton2'", Button.class);
        btnButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.etAuditContent = Utils.findRequiredViewAsType(source, R.id.etAuditContent, "field 'etAuditContent'", EditText.class);
        target.ciComAddr = Utils.findRequiredViewAsType(source, R.id.ciComAddr, "field 'ciComAddr'", CaptionInputView.class);
        target.ciComTel = Utils.findRequiredViewAsType(source, R.id.ciComTel, "field 'ciComTel'", CaptionInputView.class);
        target.ciComBankName = Utils.findRequiredViewAsType(source, R.id.ciComBankName, "field 'ciComBankName'", CaptionInputView.class);
        target.ciComAccount = Utils.findRequiredViewAsType(source, R.id.ciComAccount, "field 'ciComAccount'", CaptionInputView.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.llInvoice, "field 'llInvoice'", LinearLayout.class);
        target.ctYPBH = Utils.findRequiredViewAsType(source, R.id.ctYPBH, "field 'ctYPBH'", CaptionTextView.class);
        target.ctZPBH = Utils.findRequiredViewAsType(source, R.id.ctZPBH, "field 'ctZPBH'", CaptionTextView.class);
        // ivScan and ivNumScan are two separate ImageViews, each with its own saved reference and
        // its own listener.
        view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNumScan, "field 'ivNumScan' and method 'onViewClicked'");
        target.ivNumScan = Utils.castView(view, R.id.ivNumScan, "field 'ivNumScan'", ImageView.class);
        ivNumScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_gzbg is the resource id and rlGzbg is the field. As with recycler_pgs, the id name
        // does not follow the field name.
        target.rlGzbg = Utils.findRequiredViewAsType(source, R.id.rl_gzbg, "field 'rlGzbg'", RelativeLayout.class);
        // The SwipeRefreshLayout is only assigned; its refresh listener is not set by this
        // binding.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // rl_FJXX is located only to receive a listener: nothing is cast or stored on the
        // fragment. rlFJXXView is therefore the only handle that unbind has to clear its listener.
        view = Utils.findRequiredView(source, R.id.rl_FJXX, "method 'onViewClicked'");
        rlFJXXView = view;
        // Clicks on this container reach onViewClicked with the container itself as the argument,
        // not any child view inside it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run once, while the views are still around. It throws instead of silently repeating, so
     * a double release shows up at once.
     */
    @Override
    public void unbind() {
        // Copied to a local first so that this.target can be cleared before the field-by-field
        // cleanup below.
        ProjectInfoFragment target = this.target;
        // A null target means unbind already ran: the first call always sets it to null on the
        // next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a call failing partway through still counts as unbound
        // and cannot be repeated.
        this.target = null;

        // Every view field assigned in the constructor is nulled so the fragment keeps no hold on
        // views after its view is torn down. A field added to the constructor needs a matching
        // line in this block, or it stays set.
        target.csCustomerName = null;
        target.kpType = null;
        target.csYWLX = null;
        target.csDKFS = null;
        target.csDKCS = null;
        target.ciDABH = null;
        target.csYWLY = null;
        target.chkCJSBG = null;
        target.chkGDZYZ = null;
        target.tvFY = null;
        target.llFJ = null;
        target.tvPGJG = null;
        target.ctPGJG = null;
        target.ctJZJG = null;
        target.ciZPGTDMJ = null;
        target.ctZPGJZMJ = null;
        target.ctBZSF = null;
        target.csZKFS = null;
        target.ciYSJE = null;
        target.ciSSJE = null;
        target.llPGJG = null;
        target.llAuditView = null;
        target.llPGJG1 = null;
        target.tvCreateYPBH = null;
        target.tvCreateZPBH = null;
        target.llBH = null;
        target.csSFBZ = null;
        target.csKPJE = null;
        target.llSDFS = null;
        target.tvFJHint = null;
        target.csGJRQ = null;
        target.csCJRQ = null;
        target.llZPBH = null;
        target.tvYWJCXX = null;
        target.tvPGS = null;
        target.csCJR = null;
        target.csDJR = null;
        target.chkSelf = null;
        target.chkCompany = null;
        target.ciName = null;
        target.ciID = null;
        target.ciWTRName = null;
        target.ciWTRPhone = null;
        target.ciJobName = null;
        target.ciProjectName = null;
        target.chkZCZP = null;
        target.chkBCZP = null;
        target.csPJLX = null;
        target.ciBankName = null;
        target.ciCustomerTel = null;
        target.ciJKR = null;
        target.ciJKAmount = null;
        target.llDy = null;
        target.llYWJCXX = null;
        target.linPgs = null;
        target.tvPGWZ = null;
        target.tvPgdxAdd = null;
        target.rvPgdx = null;
        target.llPGWZ = null;
        target.tvFJXX = null;
        target.iv_FJXX = null;
        target.ivAddAtta = null;
        target.rvFiles = null;
        target.mRecyclerPgs = null;
        target.llFJXX = null;
        target.tvTSSXBZ = null;
        target.tv_FJxx_hint = null;
        target.tvRemark = null;
        target.llTSSXBZ = null;
        target.tvQTXX = null;
        target.csSendType = null;
        target.chkJifu = null;
        target.chkDaofu = null;
        target.ciSendLinkman = null;
        target.ciSendLinkTel = null;
        target.ciSendAddress = null;
        target.llExpressInfo = null;
        target.ciPaperCount = null;
        target.ciElectronicCount = null;
        target.ciTiketCompany = null;
        target.ciTaxNum = null;
        target.llQTXX = null;
        target.llPGS = null;
        target.tvAuditOpinion = null;
        target.tv_Processing = null;
        target.tvProcessing = null;
        target.llAuditOpinion = null;
        target.btnButton1 = null;
        target.btnButton2 = null;
        target.llBottom = null;
        target.etAuditContent = null;
        target.ciComAddr = null;
        target.ciComTel = null;
        target.ciComBankName = null;
        target.ciComAccount = null;
        target.llInvoice = null;
        target.ctYPBH = null;
        target.ctZPBH = null;
        target.ivScan = null;
        target.ivNumScan = null;
        target.rlGzbg = null;
        target.mSwipeRefresh = null;

        // Each anonymous listener captured target, so a view that outlived the fragment would keep
        // it reachable through the listener. Clearing the listener breaks that link, and nulling
        // the saved reference then lets this binding drop the view.
        chkCJSBGView.setOnClickListener(null);
        chkCJSBGView = null;
        chkGDZYZView.setOnClickListener(null);
        chkGDZYZView = null;
        tvPGJGView.setOnClickListener(null);
        tvPGJGView = null;
        tvYWJCXXView.setOnClickListener(null);
        tvYWJCXXView = null;
        tvPGSView.setOnClickListener(null);
        tvPGSView = null;
        tvPGWZView.setOnClickListener(null);
        tvPGWZView = null;
        tvPgdxAddView.setOnClickListener(null);
        tvPgdxAddView = null;
        ivAddAttaView.setOnClickListener(null);
        ivAddAttaView = null;
        tvTSSXBZView.setOnClickListener(null);
        tvTSSXBZView = null;
        tvQTXXView.setOnClickListener(null);
        tvQTXXView = null;
        tvAuditOpinionView.setOnClickListener(null);
        tvAuditOpinionView = null;
        btnButton1View.setOnClickListener(null);
        btnButton1View = null;
        btnButton2View.setOnClickListener(null);
        btnButton2View = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        ivNumScanView.setOnClickListener(null);
        ivNumScanView = null;
        // Last of the fifteen clickable views. Every view given a listener in the constructor is
        // detached in this block.
        rlFJXXView.setOnClickListener(null);
        rlFJXXView = null;
    }
}
