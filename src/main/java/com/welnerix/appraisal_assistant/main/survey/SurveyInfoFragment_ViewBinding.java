/*
 * Looks up each view a survey form layout needs by resource id and stores it in the matching field
 * of a SurveyInfoFragment. It also wires a set of those views to the fragment's one onViewClicked
 * handler. The constructor does every lookup in a single pass over the source view and stops with
 * an exception if an id is missing or holds the wrong type. It also keeps its own reference to
 * each clickable view. unbind must run once, after the constructor, to null the fragment's fields
 * and strip the listeners; a second call throws.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.ControDevelopLevelView;

/**
 * Unbinder whose state is the bound fragment plus one saved reference per clickable view. The
 * constructor fills those fields and unbind empties them, so an instance is good for exactly one
 * bind/unbind cycle.
 */
public class SurveyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value means unbind has
   * already run, which is how a repeated unbind is caught.
   */
  private SurveyInfoFragment target;

  /**
   * The binding keeps each clickable view here even though most of them are also stored on the
   * fragment. unbind nulls the fragment's fields before it reaches these, so without its own
   * copies it could not detach the listeners.
   */
  private View frameView;
  private View ivPhotoView;
  private View llTitle3View;
  private View llTitle1View;
  private View llTitle2View;
  private View tvAddSwzkView;
  private View ivDeleteAuditView;
  private View llTitle4View;
  private View llTitle5View;
  private View llSignatureView;
  private View llSignView;
  private View llSign2View;
  private View llTagView;
  private View llPhotoView;
  private View tvFYView;
  private View tvCalcView;
  private View btnButtonView;
  private View btnReCallButtonView;

  /**
   * Must run after the fragment's layout is inflated into source, because every lookup is
   * required. An absent id or a view of another class throws IllegalStateException carrying the
   * quoted description, so the fragment is never left half bound without notice.
   */
  public SurveyInfoFragment_ViewBinding(final SurveyInfoFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. It holds the plain View long enough
    // to cast it into the fragment field, save it in this binding and attach a listener.
    View view;
    // Lookup and cast happen in one call here because this view only needs to reach the fragment
    // field; it gets no click handler.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", MarqueeTextView.class);
    // Clickable views are found untyped first and cast on the next line. The untyped View is what
    // gets saved and given the listener, and the description string names both the field and the
    // handler so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onViewClicked'");
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    // Saved so unbind can later call setOnClickListener(null) on this exact view.
    frameView = view;
    // DebouncingOnClickListener holds one enabled flag shared by all its instances. After a click
    // it turns that flag off until the main thread next runs a posted task, so a fast double tap,
    // or taps on two of these views in the same instant, reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than this.target. The listener
        // therefore keeps the fragment reachable until unbind removes it, even after this.target
        // is nulled.
        target.onViewClicked(p0);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    // Same find, cast, save and listen steps as frame. All clickable views share onViewClicked,
    // which receives the tapped view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCKR = Utils.findRequiredViewAsType(source, R.id.tvCKR, "field 'tvCKR'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPGLX = Utils.findRequiredViewAsType(source, R.id.tvPGLX, "field 'tvPGLX'", TextView.class);
    target.tvRight3 = Utils.findRequiredViewAsType(source, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    // The resource id is tv_num while the field is tvNum. The description uses the field name, so
    // an error message names the Java field, not the layout id.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Found as a plain View and then cast to RelativeLayout. If the layout declares a different
    // class under this id, castView throws instead of storing a wrong type.
    view = Utils.findRequiredView(source, R.id.llTitle3, "field 'llTitle3' and method 'onViewClicked'");
    target.llTitle3 = Utils.castView(view, R.id.llTitle3, "field 'llTitle3'", RelativeLayout.class);
    llTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CaptionSelectView and CaptionInputView are the app's own compound widgets. The cast only
    // checks the class, so a layout that swaps one for the other under the same id fails here at
    // bind time.
    target.csFWJG = Utils.findRequiredViewAsType(source, R.id.csFWJG, "field 'csFWJG'", CaptionSelectView.class);
    target.ciBDCQZH = Utils.findRequiredViewAsType(source, R.id.ciBDCQZH, "field 'ciBDCQZH'", CaptionInputView.class);
    target.ciBDCDYH = Utils.findRequiredViewAsType(source, R.id.ciBDCDYH, "field 'ciBDCDYH'", CaptionInputView.class);
    target.ciQLR = Utils.findRequiredViewAsType(source, R.id.ciQLR, "field 'ciQLR'", CaptionInputView.class);
    target.chkDW = Utils.findRequiredViewAsType(source, R.id.chkDW, "field 'chkDW'", CheckBox.class);
    target.ciGYQK = Utils.findRequiredViewAsType(source, R.id.ciGYQK, "field 'ciGYQK'", CaptionSelectView.class);
    target.ciGYQKTEXT = Utils.findRequiredViewAsType(source, R.id.ciGYQKTEXT, "field 'ciGYQKTEXT'", CaptionInputView.class);
    target.ciZDZLQZ = Utils.findRequiredViewAsType(source, R.id.ciZDZLQZ, "field 'ciZDZLQZ'", CaptionInputView.class);
    target.ciZDZL = Utils.findRequiredViewAsType(source, R.id.ciZDZL, "field 'ciZDZL'", CaptionInputView.class);
    target.csTDQLLX = Utils.findRequiredViewAsType(source, R.id.csTDQLLX, "field 'csTDQLLX'", CaptionSelectView.class);
    target.csTDQLXZ = Utils.findRequiredViewAsType(source, R.id.csTDQLXZ, "field 'csTDQLXZ'", CaptionSelectView.class);
    target.csFWQLLX = Utils.findRequiredViewAsType(source, R.id.csFWQLLX, "field 'csFWQLLX'", CaptionSelectView.class);
    target.csFWQLXZ = Utils.findRequiredViewAsType(source, R.id.csFWQLXZ, "field 'csFWQLXZ'", CaptionSelectView.class);
    target.csTDYT = Utils.findRequiredViewAsType(source, R.id.csTDYT, "field 'csTDYT'", CaptionSelectView.class);
    target.csFWYT = Utils.findRequiredViewAsType(source, R.id.csFWYT, "field 'csFWYT'", CaptionSelectView.class);
    target.ciGYZDMJ = Utils.findRequiredViewAsType(source, R.id.ciGYZDMJ, "field 'ciGYZDMJ'", CaptionInputView.class);
    target.ciFTTDSYQMJ = Utils.findRequiredViewAsType(source, R.id.ciFTTDSYQMJ, "field 'ciFTTDSYQMJ'", CaptionInputView.class);
    target.ciJZMJ = Utils.findRequiredViewAsType(source, R.id.ciJZMJ, "field 'ciJZMJ'", CaptionInputView.class);
    target.ciFTMJ = Utils.findRequiredViewAsType(source, R.id.ciFTMJ, "field 'ciFTMJ'", CaptionInputView.class);
    target.ciZYMJ = Utils.findRequiredViewAsType(source, R.id.ciZYMJ, "field 'ciZYMJ'", CaptionInputView.class);
    target.csTDQSRQ = Utils.findRequiredViewAsType(source, R.id.csTDQSRQ, "field 'csTDQSRQ'", CaptionSelectView.class);
    target.csTDZZRQ = Utils.findRequiredViewAsType(source, R.id.csTDZZRQ, "field 'csTDZZRQ'", CaptionSelectView.class);
    // This field is cast to CaptionSelectView even though most ci-prefixed fields are
    // CaptionInputView. The cast follows the field's declared type, not its prefix, so a change to
    // either side must match the layout.
    target.ciJGRQ = Utils.findRequiredViewAsType(source, R.id.ciJGRQ, "field 'ciJGRQ'", CaptionSelectView.class);
    target.chkGSRQ = Utils.findRequiredViewAsType(source, R.id.chkGSRQ, "field 'chkGSRQ'", CheckBox.class);
    target.chkBLDN = Utils.findRequiredViewAsType(source, R.id.chkBLDN, "field 'chkBLDN'", CheckBox.class);
    target.csMFGZTS1 = Utils.findRequiredViewAsType(source, R.id.csMFGZTS1, "field 'csMFGZTS1'", CaptionSelectView.class);
    target.csMFGZTS2 = Utils.findRequiredViewAsType(source, R.id.csMFGZTS2, "field 'csMFGZTS2'", CaptionSelectView.class);
    target.csGZSJ = Utils.findRequiredViewAsType(source, R.id.csGZSJ, "field 'csGZSJ'", CaptionSelectView.class);
    target.chkWC = Utils.findRequiredViewAsType(source, R.id.chkWC, "field 'chkWC'", CheckBox.class);
    target.ciZH = Utils.findRequiredViewAsType(source, R.id.ciZH, "field 'ciZH'", CaptionInputView.class);
    target.ciFH = Utils.findRequiredViewAsType(source, R.id.ciFH, "field 'ciFH'", CaptionInputView.class);
    target.ciZLC = Utils.findRequiredViewAsType(source, R.id.ciZLC, "field 'ciZLC'", CaptionInputView.class);
    target.ciSZLC = Utils.findRequiredViewAsType(source, R.id.ciSZLC, "field 'ciSZLC'", CaptionInputView.class);
    target.ciFJ1 = Utils.findRequiredViewAsType(source, R.id.ciFJ1, "field 'ciFJ1'", CaptionInputView.class);
    target.ciFJ2 = Utils.findRequiredViewAsType(source, R.id.ciFJ2, "field 'ciFJ2'", CaptionInputView.class);
    target.ciSZD = Utils.findRequiredViewAsType(source, R.id.ciSZD, "field 'ciSZD'", CaptionInputView.class);
    target.ciSZX = Utils.findRequiredViewAsType(source, R.id.ciSZX, "field 'ciSZX'", CaptionInputView.class);
    target.ciSZN = Utils.findRequiredViewAsType(source, R.id.ciSZN, "field 'ciSZN'", CaptionInputView.class);
    target.ciSZB = Utils.findRequiredViewAsType(source, R.id.ciSZB, "field 'ciSZB'", CaptionInputView.class);
    // The ids carry an underscore (ciQUANY_ZK1) while the fields drop it. Each pair must be edited
    // together, since the id is looked up and the field is assigned separately.
    target.ciQUANYZK1 = Utils.findRequiredViewAsType(source, R.id.ciQUANY_ZK1, "field 'ciQUANYZK1'", CaptionInputSelectView.class);
    target.ciQUANYZK2 = Utils.findRequiredViewAsType(source, R.id.ciQUANY_ZK2, "field 'ciQUANYZK2'", CaptionInputSelectView.class);
    target.ciQUANYZK3 = Utils.findRequiredViewAsType(source, R.id.ciQUANY_ZK3, "field 'ciQUANYZK3'", CaptionInputSelectView.class);
    target.ciQUANYZK4 = Utils.findRequiredViewAsType(source, R.id.ciQUANY_ZK4, "field 'ciQUANYZK4'", CaptionInputSelectView.class);
    target.ciQUANYZK5 = Utils.findRequiredViewAsType(source, R.id.ciQUANY_ZK5, "field 'ciQUANYZK5'", CaptionInputSelectView.class);
    target.ciQUANYZK6 = Utils.findRequiredViewAsType(source, R.id.ciQUANY_ZK6, "field 'ciQUANYZK6'", CaptionInputSelectView.class);
    target.ciHJZJ = Utils.findRequiredViewAsType(source, R.id.ciHJZJ, "field 'ciHJZJ'", CaptionInputView.class);
    target.ciFDYXCK = Utils.findRequiredViewAsType(source, R.id.ciFDYXCK, "field 'ciFDYXCK'", CaptionInputView.class);
    target.ciPGJZ = Utils.findRequiredViewAsType(source, R.id.ciPGJZ, "field 'ciPGJZ'", CaptionInputView.class);
    target.ciBXFY = Utils.findRequiredViewAsType(source, R.id.ciBXFY, "field 'ciBXFY'", CaptionInputView.class);
    // The llContent containers are bound plainly and have no listener, while the llTitle headers
    // bound around them do get one.
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.llContent3, "field 'llContent3'", LinearLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle1, "field 'llTitle1' and method 'onViewClicked'");
    target.llTitle1 = Utils.castView(view, R.id.llTitle1, "field 'llTitle1'", RelativeLayout.class);
    llTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Twelve ciQYZK fields are bound one by one, ciQYZK1 to ciQYZK12, each to its own id. Every
    // one of those ids must exist in the layout, or construction fails at the first missing one.
    target.ciQYZK1 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK1, "field 'ciQYZK1'", CaptionInputView.class);
    target.ciQYZK2 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK2, "field 'ciQYZK2'", CaptionInputView.class);
    target.ciQYZK3 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK3, "field 'ciQYZK3'", CaptionInputView.class);
    target.ciQYZK4 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK4, "field 'ciQYZK4'", CaptionInputView.class);
    target.ciQYZK5 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK5, "field 'ciQYZK5'", CaptionInputView.class);
    target.ciQYZK6 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK6, "field 'ciQYZK6'", CaptionInputView.class);
    target.ciQYZK7 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK7, "field 'ciQYZK7'", CaptionInputView.class);
    target.ciQYZK8 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK8, "field 'ciQYZK8'", CaptionInputView.class);
    target.ciQYZK9 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK9, "field 'ciQYZK9'", CaptionInputView.class);
    target.ciQYZK10 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK10, "field 'ciQYZK10'", CaptionInputView.class);
    target.ciQYZK11 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK11, "field 'ciQYZK11'", CaptionInputView.class);
    target.ciQYZK12 = Utils.findRequiredViewAsType(source, R.id.ciQY_ZK12, "field 'ciQYZK12'", CaptionInputView.class);
    target.csZDWKFCD = Utils.findRequiredViewAsType(source, R.id.csZDWKFCD, "field 'csZDWKFCD'", CaptionSelectView.class);
    target.csZDNKFCD = Utils.findRequiredViewAsType(source, R.id.csZDNKFCD, "field 'csZDNKFCD'", CaptionSelectView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.llContent1, "field 'llContent1'", LinearLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle2, "field 'llTitle2' and method 'onViewClicked'");
    target.llTitle2 = Utils.castView(view, R.id.llTitle2, "field 'llTitle2'", RelativeLayout.class);
    llTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its tv prefix this view is cast to ImageView. A TextView under this id would make
    // castView throw.
    view = Utils.findRequiredView(source, R.id.tvAddSwzk, "field 'tvAddSwzk' and method 'onViewClicked'");
    target.tvAddSwzk = Utils.castView(view, R.id.tvAddSwzk, "field 'tvAddSwzk'", ImageView.class);
    tvAddSwzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.llContent2, "field 'llContent2'", LinearLayout.class);
    target.linItem4 = Utils.findRequiredViewAsType(source, R.id.lin_item4, "field 'linItem4'", LinearLayout.class);
    target.tvRight4 = Utils.findRequiredViewAsType(source, R.id.tvRight4, "field 'tvRight4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDeleteAudit, "field 'ivDeleteAudit' and method 'onViewClicked'");
    target.ivDeleteAudit = Utils.castView(view, R.id.ivDeleteAudit, "field 'ivDeleteAudit'", ImageView.class);
    ivDeleteAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike ivDeleteAudit just above, this image gets no click listener from the binding, only
    // the fragment field.
    target.ivSwzkDeleteAudit = Utils.findRequiredViewAsType(source, R.id.ivSwzkDeleteAudit, "field 'ivSwzkDeleteAudit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTitle4, "field 'llTitle4' and method 'onViewClicked'");
    target.llTitle4 = Utils.castView(view, R.id.llTitle4, "field 'llTitle4'", RelativeLayout.class);
    llTitle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTSSX = Utils.findRequiredViewAsType(source, R.id.etTSSX, "field 'etTSSX'", EditText.class);
    target.llContent4 = Utils.findRequiredViewAsType(source, R.id.llContent4, "field 'llContent4'", LinearLayout.class);
    target.tvRight5 = Utils.findRequiredViewAsType(source, R.id.tvRight5, "field 'tvRight5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle5, "field 'llTitle5' and method 'onViewClicked'");
    target.llTitle5 = Utils.castView(view, R.id.llTitle5, "field 'llTitle5'", RelativeLayout.class);
    llTitle5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound here; any adapter or layout manager has to be set
    // elsewhere after binding.
    target.rvFZKCY = Utils.findRequiredViewAsType(source, R.id.rvFZKCY, "field 'rvFZKCY'", RecyclerView.class);
    target.llContent5 = Utils.findRequiredViewAsType(source, R.id.llContent5, "field 'llContent5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSignature, "field 'llSignature' and method 'onViewClicked'");
    target.llSignature = Utils.castView(view, R.id.llSignature, "field 'llSignature'", RelativeLayout.class);
    llSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // llSign, llSign2, llTag and llPhoto are each LinearLayouts wired the same way, all reporting
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llSign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.llSign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSign2, "field 'llSign2' and method 'onViewClicked'");
    target.llSign2 = Utils.castView(view, R.id.llSign2, "field 'llSign2'", LinearLayout.class);
    llSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onViewClicked'");
    target.llTag = Utils.castView(view, R.id.llTag, "field 'llTag'", LinearLayout.class);
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhoto, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom and llReCallBottom are plain containers bound without listeners.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llReCallBottom = Utils.findRequiredViewAsType(source, R.id.llReCallBottom, "field 'llReCallBottom'", LinearLayout.class);
    target.ciYGZCB = Utils.findRequiredViewAsType(source, R.id.ciYGZCB, "field 'ciYGZCB'", CaptionInputView.class);
    view = Utils.findRequiredView(source, R.id.tvFY, "field 'tvFY' and method 'onViewClicked'");
    target.tvFY = Utils.castView(view, R.id.tvFY, "field 'tvFY'", TextView.class);
    tvFYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalc, "field 'tvCalc' and method 'onViewClicked'");
    target.tvCalc = Utils.castView(view, R.id.tvCalc, "field 'tvCalc'", TextView.class);
    tvCalcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLocationNo = Utils.findRequiredViewAsType(source, R.id.etLocationNo, "field 'etLocationNo'", EditText.class);
    target.ciFWZL = Utils.findRequiredViewAsType(source, R.id.ciFWZL, "field 'ciFWZL'", CaptionInputView.class);
    target.llGlJS = Utils.findRequiredViewAsType(source, R.id.llGlJS, "field 'llGlJS'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.chkSignAddress = Utils.findRequiredViewAsType(source, R.id.chkSignAddress, "field 'chkSignAddress'", CheckBox.class);
    // Two fields of the same ControDevelopLevelView class are told apart only by their distinct
    // ids.
    target.inDevelopLevelView = Utils.findRequiredViewAsType(source, R.id.inDevelopLevelView, "field 'inDevelopLevelView'", ControDevelopLevelView.class);
    target.outDevelopLevelView = Utils.findRequiredViewAsType(source, R.id.outDevelopLevelView, "field 'outDevelopLevelView'", ControDevelopLevelView.class);
    target.llIsCompany = Utils.findRequiredViewAsType(source, R.id.llIsCompany, "field 'llIsCompany'", LinearLayout.class);
    target.llIsFree = Utils.findRequiredViewAsType(source, R.id.llIsFree, "field 'llIsFree'", LinearLayout.class);
    target.llCalc = Utils.findRequiredViewAsType(source, R.id.llCalc, "field 'llCalc'", LinearLayout.class);
    // The scroll container is bound as androidx NestedScrollView. A layout using the framework
    // ScrollView under this id would fail the cast.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // These two field names keep underscores, matching their ids exactly, unlike the camel-case
    // fields elsewhere.
    target.recycler_qyzk = Utils.findRequiredViewAsType(source, R.id.recycler_qyzk, "field 'recycler_qyzk'", RecyclerView.class);
    target.recycler_qwzk = Utils.findRequiredViewAsType(source, R.id.recycler_qwzk, "field 'recycler_qwzk'", RecyclerView.class);
    // Bound only for its click: there is no fragment field, so the description names just the
    // method. The saved view is the sole reference the binding keeps, and unbind relies on it.
    view = Utils.findRequiredView(source, R.id.btnButton, "method 'onViewClicked'");
    btnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handled like btnButton: a listener and a saved reference, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btnReCallButton, "method 'onViewClicked'");
    btnReCallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It must be called exactly once; calling it again
   * throws.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is
    // nulled two lines below.
    SurveyInfoFragment target = this.target;
    // A second unbind sees the null left by the first call and stops here, before touching any
    // view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later line throws, a retry fails on the check
    // above rather than running again.
    this.target = null;

    // Each fragment field the constructor assigned is nulled, letting the views be freed while the
    // fragment object lives on. btnButton and btnReCallButton have no fragment field, so none
    // appears for them here.
    target.tvDistance = null;
    target.frame = null;
    target.rlMap = null;
    target.ivPhoto = null;
    target.tvCKR = null;
    target.tvAddress = null;
    target.tvPGLX = null;
    target.tvRight3 = null;
    target.tvNum = null;
    target.llTitle3 = null;
    target.csFWJG = null;
    target.ciBDCQZH = null;
    target.ciBDCDYH = null;
    target.ciQLR = null;
    target.chkDW = null;
    target.ciGYQK = null;
    target.ciGYQKTEXT = null;
    target.ciZDZLQZ = null;
    target.ciZDZL = null;
    target.csTDQLLX = null;
    target.csTDQLXZ = null;
    target.csFWQLLX = null;
    target.csFWQLXZ = null;
    target.csTDYT = null;
    target.csFWYT = null;
    target.ciGYZDMJ = null;
    target.ciFTTDSYQMJ = null;
    target.ciJZMJ = null;
    target.ciFTMJ = null;
    target.ciZYMJ = null;
    target.csTDQSRQ = null;
    target.csTDZZRQ = null;
    target.ciJGRQ = null;
    target.chkGSRQ = null;
    target.chkBLDN = null;
    target.csMFGZTS1 = null;
    target.csMFGZTS2 = null;
    target.csGZSJ = null;
    target.chkWC = null;
    target.ciZH = null;
    target.ciFH = null;
    target.ciZLC = null;
    target.ciSZLC = null;
    target.ciFJ1 = null;
    target.ciFJ2 = null;
    target.ciSZD = null;
    target.ciSZX = null;
    target.ciSZN = null;
    target.ciSZB = null;
    target.ciQUANYZK1 = null;
    target.ciQUANYZK2 = null;
    target.ciQUANYZK3 = null;
    target.ciQUANYZK4 = null;
    target.ciQUANYZK5 = null;
    target.ciQUANYZK6 = null;
    target.ciHJZJ = null;
    target.ciFDYXCK = null;
    target.ciPGJZ = null;
    target.ciBXFY = null;
    target.llContent3 = null;
    target.tvRight1 = null;
    target.llTitle1 = null;
    target.ciQYZK1 = null;
    target.ciQYZK2 = null;
    target.ciQYZK3 = null;
    target.ciQYZK4 = null;
    target.ciQYZK5 = null;
    target.ciQYZK6 = null;
    target.ciQYZK7 = null;
    target.ciQYZK8 = null;
    target.ciQYZK9 = null;
    target.ciQYZK10 = null;
    target.ciQYZK11 = null;
    target.ciQYZK12 = null;
    target.csZDWKFCD = null;
    target.csZDNKFCD = null;
    target.llContent1 = null;
    target.tvRight2 = null;
    target.llTitle2 = null;
    target.tvAddSwzk = null;
    target.llView = null;
    target.llContent2 = null;
    target.linItem4 = null;
    target.tvRight4 = null;
    target.ivDeleteAudit = null;
    target.ivSwzkDeleteAudit = null;
    target.llTitle4 = null;
    target.etTSSX = null;
    target.llContent4 = null;
    target.tvRight5 = null;
    target.llTitle5 = null;
    target.rvFZKCY = null;
    target.llContent5 = null;
    target.llSignature = null;
    target.llControl = null;
    target.tvTime = null;
    target.llSign = null;
    target.llSign2 = null;
    target.llTag = null;
    target.llPhoto = null;
    target.llBottom = null;
    target.llReCallBottom = null;
    target.ciYGZCB = null;
    target.tvFY = null;
    target.tvCalc = null;
    target.etLocationNo = null;
    target.ciFWZL = null;
    target.llGlJS = null;
    target.tvHint = null;
    target.chkSignAddress = null;
    target.inDevelopLevelView = null;
    target.outDevelopLevelView = null;
    target.llIsCompany = null;
    target.llIsFree = null;
    target.llCalc = null;
    target.scrollview = null;
    target.recycler_qyzk = null;
    target.recycler_qwzk = null;

    // Removing the listener drops the anonymous class that holds the fragment. Without this, the
    // view would keep the fragment reachable and a later tap could reach a fragment whose fields
    // are already null.
    frameView.setOnClickListener(null);
    frameView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    llTitle3View.setOnClickListener(null);
    llTitle3View = null;
    llTitle1View.setOnClickListener(null);
    llTitle1View = null;
    llTitle2View.setOnClickListener(null);
    llTitle2View = null;
    tvAddSwzkView.setOnClickListener(null);
    tvAddSwzkView = null;
    ivDeleteAuditView.setOnClickListener(null);
    ivDeleteAuditView = null;
    llTitle4View.setOnClickListener(null);
    llTitle4View = null;
    llTitle5View.setOnClickListener(null);
    llTitle5View = null;
    llSignatureView.setOnClickListener(null);
    llSignatureView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llSign2View.setOnClickListener(null);
    llSign2View = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    tvFYView.setOnClickListener(null);
    tvFYView = null;
    tvCalcView.setOnClickListener(null);
    tvCalcView = null;
    // The two buttons are detached through their saved references only, since the fragment never
    // stored them. Every saved view is non-null here because the constructor either assigned it or
    // threw.
    btnButtonView.setOnClickListener(null);
    btnButtonView = null;
    btnReCallButtonView.setOnClickListener(null);
    btnReCallButtonView = null;
  }
}
