/*
 * Connects a NewProjectInfoFragment to the views of an inflated layout. The constructor looks up
 * each required view by resource id and stores it in a field of the fragment. It also attaches a
 * listener to thirteen of those views that forwards every click to the fragment's single
 * onViewClicked method. unbind reverses this: it clears the fragment's view fields, then detaches
 * the listeners, and it may run only once per binding. The binding keeps its own references to the
 * clickable views so unbind can still reach them after the fragment's fields are null.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendListHeader;
import com.welnerix.appraisal_assistant.weight.pullextend.PullExtendLayout;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

/**
 * Works as the Unbinder for one fragment instance; the constructor does all binding eagerly, so a
 * binding object never exists in a half-prepared state unless construction throws.
 */
public class NewProjectInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means this binding has
   * already been unbound.
   */
  private NewProjectInfoFragment target;

  /**
   * Each of these thirteen fields holds the raw View that received a click listener, kept only so
   * unbind can detach the listener after the fragment's typed field for the same view has been set
   * to null.
   */
  private View chkCJSBGView;

  private View tvPGJGView;

  private View tvYWJCXXView;

  private View tvPGSView;

  private View tvPgDxView;

  private View tvPgdxAddView;

  private View tvTSSXBZView;

  private View tvAuditOpinionView;

  private View btnButton1View;

  private View btnButton2View;

  private View btnStopView;

  private View btnArchiveView;

  private View ivScanView;

  /**
   * Must run on the UI thread, since it reads the view tree and installs listeners; source is the
   * root under which every id below is searched.
   */
  @UiThread
  public NewProjectInfoFragment_ViewBinding(NewProjectInfoFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, because those need the untyped View for both the listener
    // and the stored reference. Lookups run in order and nothing is rolled back: if one throws,
    // the fields and listeners set before it stay in place on the fragment.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class. A
    // missing id or a view of another class throws IllegalStateException, and the quoted text
    // names the field in that message, so a layout lacking any id here fails construction instead
    // of leaving a null field.
    target.csCustomerName = Utils.findRequiredViewAsType(source, R.id.csCustomerName, "field 'csCustomerName'", CaptionInputSelectView.class);
    // Lookup id and field name need not match, as with extend_header here. The id drives the
    // search; the quoted field name only labels the error.
    target.extendListHeader = Utils.findRequiredViewAsType(source, R.id.extend_header, "field 'extendListHeader'", ExtendListHeader.class);
    target.extendListEeader = Utils.findRequiredViewAsType(source, R.id.pull_extend, "field 'extendListEeader'", PullExtendLayout.class);
    target.csYWLX = Utils.findRequiredViewAsType(source, R.id.csYWLX, "field 'csYWLX'", CaptionSelectView.class);
    target.ciDABH = Utils.findRequiredViewAsType(source, R.id.ciDABH, "field 'ciDABH'", CaptionInputView.class);
    target.csYWLY = Utils.findRequiredViewAsType(source, R.id.csYWLY, "field 'csYWLY'", CaptionInputSelectView.class);
    // Done in two steps, unlike plain fields, because the same View is needed for the listener and
    // for unbind. The description names both the field and the method so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.chkCJSBG, "field 'chkCJSBG' and method 'onViewClicked'");
    // castView checks the found view against CheckBox and throws IllegalStateException on
    // mismatch, which keeps the fragment's field type and the layout in step.
    target.chkCJSBG = Utils.castView(view, R.id.chkCJSBG, "field 'chkCJSBG'", CheckBox.class);
    // Stored before the listener is set, so unbind has a reference for every view that got one.
    chkCJSBGView = view;
    // The anonymous listener captures the constructor parameter target, not the field this.target.
    // Clearing the field in unbind therefore does not stop it; only detaching it from the view
    // does. DebouncingOnClickListener drops rapid repeat clicks and calls doClick for the accepted
    // ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one method and passes itself as p0, so the handler
        // receives the clicked view and can tell the thirteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // tvFY gets no listener; only views whose description mentions onViewClicked are wired for
    // clicks.
    target.tvFY = Utils.findRequiredViewAsType(source, R.id.tvFY, "field 'tvFY'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPGJG, "field 'tvPGJG' and method 'onViewClicked'");
    target.tvPGJG = Utils.castView(view, R.id.tvPGJG, "field 'tvPGJG'", TextView.class);
    tvPGJGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ctScjz = Utils.findRequiredViewAsType(source, R.id.ctScjz, "field 'ctScjz'", CaptionInputView.class);
    target.ctSck = Utils.findRequiredViewAsType(source, R.id.ctSck, "field 'ctSck'", CaptionInputView.class);
    target.ciBxFy = Utils.findRequiredViewAsType(source, R.id.ciBxFy, "field 'ciBxFy'", CaptionInputView.class);
    target.ciPgJg = Utils.findRequiredViewAsType(source, R.id.ciPgJg, "field 'ciPgJg'", CaptionInputView.class);
    target.ciZPGTDMJ = Utils.findRequiredViewAsType(source, R.id.ciZPGTDMJ, "field 'ciZPGTDMJ'", CaptionInputView.class);
    target.ctZPGJZMJ = Utils.findRequiredViewAsType(source, R.id.ctZPGJZMJ, "field 'ctZPGJZMJ'", CaptionInputView.class);
    target.ctBZSF = Utils.findRequiredViewAsType(source, R.id.ctBZSF, "field 'ctBZSF'", CaptionTextView.class);
    target.csZKFS = Utils.findRequiredViewAsType(source, R.id.csZKFS, "field 'csZKFS'", CaptionSelectView.class);
    target.ciYSJE = Utils.findRequiredViewAsType(source, R.id.ciYSJE, "field 'ciYSJE'", CaptionInputView.class);
    // Bound as CaptionSelectView; castView enforces exactly this class or a subclass, so the
    // layout must declare a compatible view under this id.
    target.ciSSJE = Utils.findRequiredViewAsType(source, R.id.ciSSJE, "field 'ciSSJE'", CaptionSelectView.class);
    target.llPGJG = Utils.findRequiredViewAsType(source, R.id.llPGJG, "field 'llPGJG'", LinearLayout.class);
    target.llAuditView = Utils.findRequiredViewAsType(source, R.id.llAuditView, "field 'llAuditView'", LinearLayout.class);
    target.llPGJG1 = Utils.findRequiredViewAsType(source, R.id.llPGJG1, "field 'llPGJG1'", LinearLayout.class);
    target.linPgdx = Utils.findRequiredViewAsType(source, R.id.linPgdx, "field 'linPgdx'", LinearLayout.class);
    target.csSFBZ = Utils.findRequiredViewAsType(source, R.id.csSFBZ, "field 'csSFBZ'", CaptionSelectView.class);
    target.llSDFS = Utils.findRequiredViewAsType(source, R.id.llSDFS, "field 'llSDFS'", LinearLayout.class);
    target.csGJRQ = Utils.findRequiredViewAsType(source, R.id.csGJRQ, "field 'csGJRQ'", CaptionSelectView.class);
    target.csCJRQ = Utils.findRequiredViewAsType(source, R.id.csCJRQ, "field 'csCJRQ'", CaptionSelectView.class);
    // Same find, cast, store and listen sequence as chkCJSBG; any new clickable view needs all
    // four steps plus the matching pair of lines in unbind.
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
    target.chkSelf = Utils.findRequiredViewAsType(source, R.id.chkSelf, "field 'chkSelf'", CheckBox.class);
    target.chkCompany = Utils.findRequiredViewAsType(source, R.id.chkCompany, "field 'chkCompany'", CheckBox.class);
    target.ciName = Utils.findRequiredViewAsType(source, R.id.ciName, "field 'ciName'", CaptionInputView.class);
    target.ciID = Utils.findRequiredViewAsType(source, R.id.ciID, "field 'ciID'", CaptionInputView.class);
    target.ciWTRAddress = Utils.findRequiredViewAsType(source, R.id.ciWTRAddress, "field 'ciWTRAddress'", CaptionInputView.class);
    target.ciWTRPerson = Utils.findRequiredViewAsType(source, R.id.ciWTRPerson, "field 'ciWTRPerson'", CaptionInputView.class);
    target.ciWTRName = Utils.findRequiredViewAsType(source, R.id.ciWTRName, "field 'ciWTRName'", CaptionInputView.class);
    target.ciWTRPhone = Utils.findRequiredViewAsType(source, R.id.ciWTRPhone, "field 'ciWTRPhone'", CaptionInputView.class);
    target.ciJobName = Utils.findRequiredViewAsType(source, R.id.ciJobName, "field 'ciJobName'", CaptionInputView.class);
    target.ciProjectName = Utils.findRequiredViewAsType(source, R.id.ciProjectName, "field 'ciProjectName'", CaptionSelectView.class);
    target.chkZCZP = Utils.findRequiredViewAsType(source, R.id.chkZCZP, "field 'chkZCZP'", CheckBox.class);
    target.chkBCZP = Utils.findRequiredViewAsType(source, R.id.chkBCZP, "field 'chkBCZP'", CheckBox.class);
    target.csPJLX = Utils.findRequiredViewAsType(source, R.id.csPJLX, "field 'csPJLX'", CaptionSelectView.class);
    // The only CaptionSearchView in this binding; the check is against that class, so a different
    // caption widget under this id fails at bind time.
    target.ciBankName = Utils.findRequiredViewAsType(source, R.id.ciBankName, "field 'ciBankName'", CaptionSearchView.class);
    target.ciCustomerTel = Utils.findRequiredViewAsType(source, R.id.ciCustomerTel, "field 'ciCustomerTel'", CaptionInputView.class);
    target.ciJKR = Utils.findRequiredViewAsType(source, R.id.ciJKR, "field 'ciJKR'", CaptionInputView.class);
    target.ciJKAmount = Utils.findRequiredViewAsType(source, R.id.ciJKAmount, "field 'ciJKAmount'", CaptionInputView.class);
    target.ciLandFiling = Utils.findRequiredViewAsType(source, R.id.ciLandFiling, "field 'ciLandFiling'", CaptionTextView.class);
    target.linWtf = Utils.findRequiredViewAsType(source, R.id.linWtf, "field 'linWtf'", LinearLayout.class);
    target.llDy = Utils.findRequiredViewAsType(source, R.id.llDy, "field 'llDy'", LinearLayout.class);
    target.llYWJCXX = Utils.findRequiredViewAsType(source, R.id.llYWJCXX, "field 'llYWJCXX'", LinearLayout.class);
    target.linPgs = Utils.findRequiredViewAsType(source, R.id.linPgs, "field 'linPgs'", LinearLayout.class);
    // tvPgDx and tvPgdxAdd below are separate views with separate listeners, yet both reach the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tvPgDx, "field 'tvPgDx' and method 'onViewClicked'");
    target.tvPgDx = Utils.castView(view, R.id.tvPgDx, "field 'tvPgDx'", TextView.class);
    tvPgDxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to ImageView even though the field name starts with tv; the check follows the class
    // argument, not the name.
    view = Utils.findRequiredView(source, R.id.tvPgdxAdd, "field 'tvPgdxAdd' and method 'onViewClicked'");
    target.tvPgdxAdd = Utils.castView(view, R.id.tvPgdxAdd, "field 'tvPgdxAdd'", ImageView.class);
    tvPgdxAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up here; this binding sets no adapter or layout manager on either RecyclerView.
    target.rvPgdx = Utils.findRequiredViewAsType(source, R.id.rvPgdx, "field 'rvPgdx'", RecyclerView.class);
    target.llPgDx = Utils.findRequiredViewAsType(source, R.id.llPgDx, "field 'llPgDx'", LinearLayout.class);
    // Field mRecyclerPgs is found through the id recycler_pgs; renaming the id means changing the
    // R.id reference, not the field.
    target.mRecyclerPgs = Utils.findRequiredViewAsType(source, R.id.recycler_pgs, "field 'mRecyclerPgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTSSXBZ, "field 'tvTSSXBZ' and method 'onViewClicked'");
    target.tvTSSXBZ = Utils.castView(view, R.id.tvTSSXBZ, "field 'tvTSSXBZ'", TextView.class);
    tvTSSXBZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain EditText with no listener attached here; any text handling must be set up elsewhere
    // on the fragment.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", EditText.class);
    target.llTSSXBZ = Utils.findRequiredViewAsType(source, R.id.llTSSXBZ, "field 'llTSSXBZ'", LinearLayout.class);
    target.ciPaperCount = Utils.findRequiredViewAsType(source, R.id.ciPaperCount, "field 'ciPaperCount'", CaptionTextView.class);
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
    // tv_Processing and tvProcessing are distinct fields with distinct ids, the first a TextView
    // and the second a ProgressBar. unbind clears each one separately.
    target.tv_Processing = Utils.findRequiredViewAsType(source, R.id.tv_Processing, "field 'tv_Processing'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tvProcessing, "field 'tvProcessing'", ProgressBar.class);
    target.llAuditOpinion = Utils.findRequiredViewAsType(source, R.id.llAuditOpinion, "field 'llAuditOpinion'", LinearLayout.class);
    // The four buttons below each get their own listener and stored reference, though all four
    // feed the same onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.btnStop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = Utils.castView(view, R.id.btnStop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnArchive, "field 'btnArchive' and method 'onViewClicked'");
    target.btnArchive = Utils.castView(view, R.id.btnArchive, "field 'btnArchive'", Button.class);
    btnArchiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.linBgLb = Utils.findRequiredViewAsType(source, R.id.linBgLb, "field 'linBgLb'", LinearLayout.class);
    target.linJsBg = Utils.findRequiredViewAsType(source, R.id.linJsBg, "field 'linJsBg'", LinearLayout.class);
    target.linPgFf = Utils.findRequiredViewAsType(source, R.id.linPgFf, "field 'linPgFf'", LinearLayout.class);
    target.linWtfLb = Utils.findRequiredViewAsType(source, R.id.linWtfLb, "field 'linWtfLb'", LinearLayout.class);
    target.etAuditContent = Utils.findRequiredViewAsType(source, R.id.etAuditContent, "field 'etAuditContent'", EditText.class);
    target.ctYPBH = Utils.findRequiredViewAsType(source, R.id.ctYPBH, "field 'ctYPBH'", CaptionTextView.class);
    target.ctZPBH = Utils.findRequiredViewAsType(source, R.id.ctZPBH, "field 'ctZPBH'", CaptionTextView.class);
    // Last of the thirteen clickable views; ivScan is an ImageView and is detached last in unbind.
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciQTFF = Utils.findRequiredViewAsType(source, R.id.ciQTFF, "field 'ciQTFF'", CaptionInputView.class);
    target.chkBJF = Utils.findRequiredViewAsType(source, R.id.chkBJF, "field 'chkBJF'", CheckBox.class);
    target.chkSYF = Utils.findRequiredViewAsType(source, R.id.chkSYF, "field 'chkSYF'", CheckBox.class);
    target.chkCBF = Utils.findRequiredViewAsType(source, R.id.chkCBF, "field 'chkCBF'", CheckBox.class);
    target.chkJSKFF = Utils.findRequiredViewAsType(source, R.id.chkJSKFF, "field 'chkJSKFF'", CheckBox.class);
    target.chkJZDJ = Utils.findRequiredViewAsType(source, R.id.chkJZDJ, "field 'chkJZDJ'", CheckBox.class);
    // End of binding. Once this returns, every field assigned above is non-null on the fragment
    // until unbind runs.
    target.chkQTFF = Utils.findRequiredViewAsType(source, R.id.chkQTFF, "field 'chkQTFF'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared through it after the member is set to null just below.
    NewProjectInfoFragment target = this.target;
    // A second call, or any call after the member was cleared, throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails at the check above even if clearing the fields below
    // were to throw.
    this.target = null;

    // Drops the fragment's references to every bound view. After this, fragment code reading any
    // of these fields sees null, so reads must not happen after unbind.
    target.csCustomerName = null;
    target.extendListHeader = null;
    target.extendListEeader = null;
    target.csYWLX = null;
    target.ciDABH = null;
    target.csYWLY = null;
    target.chkCJSBG = null;
    target.tvFY = null;
    target.tvPGJG = null;
    target.ctScjz = null;
    target.ctSck = null;
    target.ciBxFy = null;
    target.ciPgJg = null;
    target.ciZPGTDMJ = null;
    target.ctZPGJZMJ = null;
    target.ctBZSF = null;
    target.csZKFS = null;
    target.ciYSJE = null;
    target.ciSSJE = null;
    target.llPGJG = null;
    target.llAuditView = null;
    target.llPGJG1 = null;
    target.linPgdx = null;
    target.csSFBZ = null;
    target.llSDFS = null;
    target.csGJRQ = null;
    target.csCJRQ = null;
    target.tvYWJCXX = null;
    target.tvPGS = null;
    target.csCJR = null;
    target.csDJR = null;
    target.chkSelf = null;
    target.chkCompany = null;
    target.ciName = null;
    target.ciID = null;
    target.ciWTRAddress = null;
    target.ciWTRPerson = null;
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
    target.ciLandFiling = null;
    target.linWtf = null;
    target.llDy = null;
    target.llYWJCXX = null;
    target.linPgs = null;
    target.tvPgDx = null;
    target.tvPgdxAdd = null;
    target.rvPgdx = null;
    target.llPgDx = null;
    target.mRecyclerPgs = null;
    target.tvTSSXBZ = null;
    target.tvRemark = null;
    target.llTSSXBZ = null;
    target.ciPaperCount = null;
    target.llPGS = null;
    target.tvAuditOpinion = null;
    target.tv_Processing = null;
    target.tvProcessing = null;
    target.llAuditOpinion = null;
    target.btnButton1 = null;
    target.btnButton2 = null;
    target.btnStop = null;
    target.btnArchive = null;
    target.llBottom = null;
    target.linBgLb = null;
    target.linJsBg = null;
    target.linPgFf = null;
    target.linWtfLb = null;
    target.etAuditContent = null;
    target.ctYPBH = null;
    target.ctZPBH = null;
    target.ivScan = null;
    target.ciQTFF = null;
    target.chkBJF = null;
    target.chkSYF = null;
    target.chkCBF = null;
    target.chkJSKFF = null;
    target.chkJZDJ = null;
    target.chkQTFF = null;

    // Uses the binding's own references because the fragment's fields are already null at this
    // point. Removing the listener also frees the anonymous object that captured the fragment, so
    // the view no longer keeps it reachable and later clicks no longer reach onViewClicked.
    chkCJSBGView.setOnClickListener(null);
    chkCJSBGView = null;
    tvPGJGView.setOnClickListener(null);
    tvPGJGView = null;
    tvYWJCXXView.setOnClickListener(null);
    tvYWJCXXView = null;
    tvPGSView.setOnClickListener(null);
    tvPGSView = null;
    tvPgDxView.setOnClickListener(null);
    tvPgDxView = null;
    tvPgdxAddView.setOnClickListener(null);
    tvPgdxAddView = null;
    tvTSSXBZView.setOnClickListener(null);
    tvTSSXBZView = null;
    tvAuditOpinionView.setOnClickListener(null);
    tvAuditOpinionView = null;
    btnButton1View.setOnClickListener(null);
    btnButton1View = null;
    btnButton2View.setOnClickListener(null);
    btnButton2View = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnArchiveView.setOnClickListener(null);
    btnArchiveView = null;
    // Each stored view must be detached and then nulled. If a clickable view is added to the
    // constructor without a pair here, its listener keeps forwarding clicks to the unbound
    // fragment.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
