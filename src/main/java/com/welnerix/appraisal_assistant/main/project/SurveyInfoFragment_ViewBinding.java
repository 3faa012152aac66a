/*
 * Connects a SurveyInfoFragment to the views of an inflated layout, and later disconnects it,
 * using ButterKnife's runtime helpers. The constructor looks up each view by resource id under a
 * source root, casts it to the class it is asked for and writes it into a field of the fragment.
 * For seventeen views it also installs a debouncing click listener that forwards to the fragment's
 * single onViewClicked method, and it keeps each of those views in a private field. unbind
 * reverses all of this: it nulls every fragment field it set, removes each stored listener and
 * drops the fragment reference, so the object must be constructed first and unbound at most once.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.baidu.mapapi.map.TextureMapView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.ControDevelopLevelView;

/**
 * One instance ties one fragment to one view tree. Its only state is the fragment reference and
 * the views that received listeners, and unbind needs both to undo what the constructor did.
 */
public class SurveyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind treats null here as the sign
   * that the bindings were already cleared.
   */
  private SurveyInfoFragment target;

  /**
   * Each ...Click field keeps the exact view that got a listener, so unbind can remove that
   * listener without looking the view up again. There is one per clickable view, seventeen in all.
   * The constructor sets them in the same order that unbind clears them.
   */
  private View rlMapClick;
  private View ivPhotoClick;
  private View llTitle3Click;
  private View llLocationClick;
  private View llLocationTagClick;
  private View llTitle1Click;
  private View llTitle2Click;
  private View tvAddSwzkClick;
  private View ivDeleteAuditClick;
  private View llTitle4Click;
  private View llTitle5Click;
  private View tvFYClick;
  private View tvCalcClick;
  /**
   * llTitle0Click through llNavigationClick belong to views that get a listener but no fragment
   * field. For those four views these private fields are the binding's only reference.
   */
  private View llTitle0Click;
  private View btnButtonClick;
  private View btnReCallButtonClick;
  private View llNavigationClick;

  /**
   * Must run on the main thread, because it reads views and installs listeners on them. source is
   * the root searched for every id, and every lookup is required. If the layout lacks an id, or
   * the element there has another type than the one requested, ButterKnife throws an
   * IllegalStateException whose message includes the quoted description. Any fields bound before
   * that point stay set on the fragment.
   */
  @UiThread
  public SurveyInfoFragment_ViewBinding(SurveyInfoFragment target, View source) {
    // Stored only so unbind can reach the fragment later. The listeners below capture the
    // parameter itself, not this field, so clearing this field alone does not detach them.
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step and is used for views that
    // need no listener. Here the element at tvDistance must be a MarqueeTextView or a subclass.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", MarqueeTextView.class);
    // Reused for every clickable view: it holds the raw lookup result while that result is cast,
    // stored and given a listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports that the
    // view was needed for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.rlMap, "field 'rlMap' and method 'onViewClicked'");
    target.rlMap = Utils.castView(view, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    // Kept apart from target.rlMap because unbind nulls the fragment fields before it clears the
    // listeners, and it reads this field at that later point.
    rlMapClick = view;
    // The library's DebouncingOnClickListener drops repeated clicks until it re-enables clicking,
    // then calls doClick. That suppression is shared by all such listeners, so two views tapped in
    // the same instant yield one call. Every bound view here routes to the same onViewClicked, so
    // any per-view behavior depends on the view that is passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the constructor parameter captured by this anonymous class, so the listener
        // keeps the fragment reachable for as long as the view holds the listener.
        target.onViewClicked(clickedView);
      }
    });
    // The field MapView is filled from the id textureMapView. The field and id names differ, so
    // renaming one does not rename the other.
    target.MapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'MapView'", TextureMapView.class);
    // Same pattern as rlMap: lookup, cast to ImageView, keep the view for unbind, then forward its
    // clicks.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next run of views needs no click handling; each one is only found, cast and assigned.
    target.tvCKR = Utils.findRequiredViewAsType(source, R.id.tvCKR, "field 'tvCKR'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvRight3 = Utils.findRequiredViewAsType(source, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    target.tvRight0 = Utils.findRequiredViewAsType(source, R.id.tvRight0, "field 'tvRight0'", TextView.class);
    // The id tv_num has an underscore but the field is tvNum. The quoted description always uses
    // the field name, not the id.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Cast to RelativeLayout, so the element at llTitle3 must be a RelativeLayout or a subclass,
    // or castView throws before the listener is set.
    view = Utils.findRequiredView(source, R.id.llTitle3, "field 'llTitle3' and method 'onViewClicked'");
    target.llTitle3 = Utils.castView(view, R.id.llTitle3, "field 'llTitle3'", RelativeLayout.class);
    llTitle3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Custom views from the weight.ui package. The class passed as the last argument sets the
    // required type, not the prefix of the field name.
    target.csFWJG = Utils.findRequiredViewAsType(source, R.id.csFWJG, "field 'csFWJG'", CaptionSelectView.class);
    target.ciBDCQZH = Utils.findRequiredViewAsType(source, R.id.ciBDCQZH, "field 'ciBDCQZH'", CaptionInputView.class);
    target.ciBDCDYH = Utils.findRequiredViewAsType(source, R.id.ciBDCDYH, "field 'ciBDCDYH'", CaptionInputView.class);
    target.ciQLR = Utils.findRequiredViewAsType(source, R.id.ciQLR, "field 'ciQLR'", CaptionInputView.class);
    target.chkDW = Utils.findRequiredViewAsType(source, R.id.chkDW, "field 'chkDW'", CheckBox.class);
    // llLocation and llLocationTag are two separate views, each with its own listener, and both
    // forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocationTag, "field 'llLocationTag' and method 'onViewClicked'");
    target.llLocationTag = Utils.castView(view, R.id.llLocationTag, "field 'llLocationTag'", LinearLayout.class);
    llLocationTagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // ciJGRQ is requested as a CaptionSelectView despite its prefix. The element at that id must
    // match this class, or the cast fails.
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
    // Ids ciQUANY_ZK1 to ciQUANY_ZK6 map to fields without the underscore and are requested as
    // CaptionInputSelectView. The ciQYZK series further down uses CaptionInputView instead.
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
    target.llBx = Utils.findRequiredViewAsType(source, R.id.llBx, "field 'llBx'", LinearLayout.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.llContent3, "field 'llContent3'", LinearLayout.class);
    target.llContent0 = Utils.findRequiredViewAsType(source, R.id.llContent0, "field 'llContent0'", LinearLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    // llTitle1 gets both a fragment field and a listener, with the same RelativeLayout cast as
    // llTitle3.
    view = Utils.findRequiredView(source, R.id.llTitle1, "field 'llTitle1' and method 'onViewClicked'");
    target.llTitle1 = Utils.castView(view, R.id.llTitle1, "field 'llTitle1'", RelativeLayout.class);
    llTitle1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Twelve views from ids ciQY_ZK1 to ciQY_ZK12, each found and assigned with no listener.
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
    llTitle2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvAddSwzk is cast to ImageView. The cast type, not the field prefix, decides what the layout
    // must hold at that id.
    view = Utils.findRequiredView(source, R.id.tvAddSwzk, "field 'tvAddSwzk' and method 'onViewClicked'");
    target.tvAddSwzk = Utils.castView(view, R.id.tvAddSwzk, "field 'tvAddSwzk'", ImageView.class);
    tvAddSwzkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.llContent2, "field 'llContent2'", LinearLayout.class);
    target.linItem4 = Utils.findRequiredViewAsType(source, R.id.lin_item4, "field 'linItem4'", LinearLayout.class);
    target.tvRight4 = Utils.findRequiredViewAsType(source, R.id.tvRight4, "field 'tvRight4'", TextView.class);
    // ivDeleteAudit gets a listener here. ivSwzkDeleteAudit, bound just after it, is only
    // assigned, so no click handling for it comes from this class.
    view = Utils.findRequiredView(source, R.id.ivDeleteAudit, "field 'ivDeleteAudit' and method 'onViewClicked'");
    target.ivDeleteAudit = Utils.castView(view, R.id.ivDeleteAudit, "field 'ivDeleteAudit'", ImageView.class);
    ivDeleteAuditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSwzkDeleteAudit = Utils.findRequiredViewAsType(source, R.id.ivSwzkDeleteAudit, "field 'ivSwzkDeleteAudit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTitle4, "field 'llTitle4' and method 'onViewClicked'");
    target.llTitle4 = Utils.castView(view, R.id.llTitle4, "field 'llTitle4'", RelativeLayout.class);
    llTitle4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTSSX = Utils.findRequiredViewAsType(source, R.id.etTSSX, "field 'etTSSX'", EditText.class);
    target.llContent4 = Utils.findRequiredViewAsType(source, R.id.llContent4, "field 'llContent4'", LinearLayout.class);
    target.tvRight5 = Utils.findRequiredViewAsType(source, R.id.tvRight5, "field 'tvRight5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle5, "field 'llTitle5' and method 'onViewClicked'");
    target.llTitle5 = Utils.castView(view, R.id.llTitle5, "field 'llTitle5'", RelativeLayout.class);
    llTitle5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The RecyclerView is only found and assigned; no adapter or layout manager is set here.
    target.rvFZKCY = Utils.findRequiredViewAsType(source, R.id.rvFZKCY, "field 'rvFZKCY'", RecyclerView.class);
    target.llContent5 = Utils.findRequiredViewAsType(source, R.id.llContent5, "field 'llContent5'", LinearLayout.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llReCallBottom = Utils.findRequiredViewAsType(source, R.id.llReCallBottom, "field 'llReCallBottom'", LinearLayout.class);
    target.ciYGZCB = Utils.findRequiredViewAsType(source, R.id.ciYGZCB, "field 'ciYGZCB'", CaptionInputView.class);
    // tvFY and tvCalc are text views that are also clickable. Both forward to onViewClicked like
    // the layout rows.
    view = Utils.findRequiredView(source, R.id.tvFY, "field 'tvFY' and method 'onViewClicked'");
    target.tvFY = Utils.castView(view, R.id.tvFY, "field 'tvFY'", TextView.class);
    tvFYClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalc, "field 'tvCalc' and method 'onViewClicked'");
    target.tvCalc = Utils.castView(view, R.id.tvCalc, "field 'tvCalc'", TextView.class);
    tvCalcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLocationNo = Utils.findRequiredViewAsType(source, R.id.etLocationNo, "field 'etLocationNo'", EditText.class);
    target.ciFWZL = Utils.findRequiredViewAsType(source, R.id.ciFWZL, "field 'ciFWZL'", CaptionInputView.class);
    target.llGlJS = Utils.findRequiredViewAsType(source, R.id.llGlJS, "field 'llGlJS'", LinearLayout.class);
    target.chkSignAddress = Utils.findRequiredViewAsType(source, R.id.chkSignAddress, "field 'chkSignAddress'", CheckBox.class);
    // Two views of the same ControDevelopLevelView class, told apart only by their ids.
    target.inDevelopLevelView = Utils.findRequiredViewAsType(source, R.id.inDevelopLevelView, "field 'inDevelopLevelView'", ControDevelopLevelView.class);
    target.outDevelopLevelView = Utils.findRequiredViewAsType(source, R.id.outDevelopLevelView, "field 'outDevelopLevelView'", ControDevelopLevelView.class);
    target.llIsCompany = Utils.findRequiredViewAsType(source, R.id.llIsCompany, "field 'llIsCompany'", LinearLayout.class);
    target.llIsFree = Utils.findRequiredViewAsType(source, R.id.llIsFree, "field 'llIsFree'", LinearLayout.class);
    target.linQYZK = Utils.findRequiredViewAsType(source, R.id.linQYZK, "field 'linQYZK'", LinearLayout.class);
    target.linQWZK = Utils.findRequiredViewAsType(source, R.id.linQWZK, "field 'linQWZK'", LinearLayout.class);
    // NestedScrollView comes from androidx.core, so the layout element at scrollview must be that
    // class or a subclass.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.recyclerQyzk = Utils.findRequiredViewAsType(source, R.id.recycler_qyzk, "field 'recyclerQyzk'", RecyclerView.class);
    target.recyclerQwzk = Utils.findRequiredViewAsType(source, R.id.recycler_qwzk, "field 'recyclerQwzk'", RecyclerView.class);
    // The description carries only the method, because there is no fragment field for llTitle0.
    // The view is kept only in llTitle0Click, so unbind can still remove its listener.
    view = Utils.findRequiredView(source, R.id.llTitle0, "method 'onViewClicked'");
    llTitle0Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btnButton and btnReCallButton are bound the same way: no fragment field, only a stored view
    // and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.btnButton, "method 'onViewClicked'");
    btnButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReCallButton, "method 'onViewClicked'");
    btnReCallButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding in the constructor. If it throws, every listener set above stays installed
    // and this object is never returned.
    view = Utils.findRequiredView(source, R.id.llNavigation, "method 'onViewClicked'");
    llNavigationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be cleared before the fragment's own fields are
    // reset.
    SurveyInfoFragment target = this.target;
    // Only unbind ever sets the field to null, since the constructor would already fail on a null
    // fragment. Null here therefore means an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, a repeated call is refused rather
    // than run again.
    this.target = null;

    // Every field the constructor assigned on the fragment is reset in the same order, so the
    // fragment keeps no references into the old view tree. Views bound only for clicks have no
    // fragment field and are handled in the listener block below.
    target.tvDistance = null;
    target.rlMap = null;
    target.MapView = null;
    target.ivPhoto = null;
    target.tvCKR = null;
    target.tvAddress = null;
    target.tvRight3 = null;
    target.tvRight0 = null;
    target.tvNum = null;
    target.llTitle3 = null;
    target.csFWJG = null;
    target.ciBDCQZH = null;
    target.ciBDCDYH = null;
    target.ciQLR = null;
    target.chkDW = null;
    target.llLocation = null;
    target.llLocationTag = null;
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
    target.llBx = null;
    target.llContent3 = null;
    target.llContent0 = null;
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
    target.llControl = null;
    target.tvTime = null;
    target.llSign = null;
    target.llBottom = null;
    target.llReCallBottom = null;
    target.ciYGZCB = null;
    target.tvFY = null;
    target.tvCalc = null;
    target.etLocationNo = null;
    target.ciFWZL = null;
    target.llGlJS = null;
    target.chkSignAddress = null;
    target.inDevelopLevelView = null;
    target.outDevelopLevelView = null;
    target.llIsCompany = null;
    target.llIsFree = null;
    target.linQYZK = null;
    target.linQWZK = null;
    target.scrollview = null;
    target.recyclerQyzk = null;
    target.recyclerQwzk = null;

    // Removing each listener drops the captured fragment reference from the view, which matters if
    // the view tree outlives this call. Each private field is then nulled. The constructor sets
    // all seventeen unconditionally, so after a completed construction none is null here.
    rlMapClick.setOnClickListener(null);
    rlMapClick = null;
    ivPhotoClick.setOnClickListener(null);
    ivPhotoClick = null;
    llTitle3Click.setOnClickListener(null);
    llTitle3Click = null;
    llLocationClick.setOnClickListener(null);
    llLocationClick = null;
    llLocationTagClick.setOnClickListener(null);
    llLocationTagClick = null;
    llTitle1Click.setOnClickListener(null);
    llTitle1Click = null;
    llTitle2Click.setOnClickListener(null);
    llTitle2Click = null;
    tvAddSwzkClick.setOnClickListener(null);
    tvAddSwzkClick = null;
    ivDeleteAuditClick.setOnClickListener(null);
    ivDeleteAuditClick = null;
    llTitle4Click.setOnClickListener(null);
    llTitle4Click = null;
    llTitle5Click.setOnClickListener(null);
    llTitle5Click = null;
    tvFYClick.setOnClickListener(null);
    tvFYClick = null;
    tvCalcClick.setOnClickListener(null);
    tvCalcClick = null;
    // The last four are the views with no fragment field. This is the only place their listeners
    // are removed.
    llTitle0Click.setOnClickListener(null);
    llTitle0Click = null;
    btnButtonClick.setOnClickListener(null);
    btnButtonClick = null;
    btnReCallButtonClick.setOnClickListener(null);
    btnReCallButtonClick = null;
    llNavigationClick.setOnClickListener(null);
    llNavigationClick = null;
  }
}
