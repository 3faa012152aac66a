/*
 * Connects SurveyObjectCalcActivity to the widgets in its inflated layout, and later releases
 * those connections. The constructor looks up each required view by resource id, casts it to the
 * declared widget type and stores it in a field of the activity. It also attaches debounced click
 * listeners. Seven price-title rows call the activity's onViewClicked, and ten other views call
 * its onClick. Each clickable view is also kept in a private field here, so unbind can remove its
 * listener after the activity's own fields are cleared. unbind may run only once per instance, and
 * every field it nulls must be treated as unusable afterwards.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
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

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

/**
 * Works as a one-shot binder. Create it once the activity's content view exists, then call unbind
 * at most once when the views are no longer needed. The activity fields it writes cannot be
 * private, because they are assigned directly from this class.
 */
public class SurveyObjectCalcActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is held until unbind. Setting it to null is also what marks this binder as
   * already cleared.
   */
  private SurveyObjectCalcActivity target;

  /**
   * These fields hold the raw clickable views, separate from the activity's fields. They let
   * unbind detach the click listeners, which still point at the activity, after the activity's
   * references are gone.
   */
  private View llPriceTitle1View;
  private View llPriceTitle2View;
  private View llPriceTitle3View;
  private View llPriceTitle4View;
  private View llPriceTitle5View;
  private View llPriceTitle6View;
  private View llPriceTitle7View;
  private View tvCalculation1View;
  private View tvCbfJsView;
  private View tvCd1View;
  private View tvCd3View;
  /**
   * Views from here through tvFZView have no matching field in the activity. For these six, the
   * reference kept here is the only one this class holds for removing their listener.
   */
  private View tvPrice2View;
  private View tvPrice3View;
  private View tvPrice4View;
  private View tvPrice5View;
  private View tvFYView;
  private View tvFZView;

  /**
   * Uses the window's decor view as the search root, so a lookup can reach any view in the whole
   * window. The layout must already be set; otherwise every required lookup below fails with an
   * exception.
   */
  @UiThread
  public SurveyObjectCalcActivity_ViewBinding(SurveyObjectCalcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in a fixed order. The first id that is missing or of the wrong
   * type throws, leaving the fields before it assigned and those after it untouched. The listeners
   * call back into target, so the target keeps receiving clicks until unbind runs.
   */
  @UiThread
  public SurveyObjectCalcActivity_ViewBinding(final SurveyObjectCalcActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Its
    // value is copied into a private field before it is overwritten by the next lookup.
    View view;
    // The quoted description is used only in the error message thrown when the id is absent or the
    // view has the wrong class. It names the activity field so a layout mismatch can be traced.
    target.tvPriceRight1 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight1, "field 'tvPriceRight1'", TextView.class);
    target.tvPriceRight2 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight2, "field 'tvPriceRight2'", TextView.class);
    target.llPriceContent2 = Utils.findRequiredViewAsType(source, R.id.llPriceContent2, "field 'llPriceContent2'", LinearLayout.class);
    target.llPriceContent1 = Utils.findRequiredViewAsType(source, R.id.llPriceContent1, "field 'llPriceContent1'", LinearLayout.class);
    target.llPrice1 = Utils.findRequiredViewAsType(source, R.id.llPrice1, "field 'llPrice1'", LinearLayout.class);
    target.tvPriceRight3 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight3, "field 'tvPriceRight3'", TextView.class);
    target.llPriceContent3 = Utils.findRequiredViewAsType(source, R.id.llPriceContent3, "field 'llPriceContent3'", LinearLayout.class);
    target.tvPriceRight4 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight4, "field 'tvPriceRight4'", TextView.class);
    target.llPriceContent4 = Utils.findRequiredViewAsType(source, R.id.llPriceContent4, "field 'llPriceContent4'", LinearLayout.class);
    target.tvPriceRight5 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight5, "field 'tvPriceRight5'", TextView.class);
    target.llPriceContent5 = Utils.findRequiredViewAsType(source, R.id.llPriceContent5, "field 'llPriceContent5'", LinearLayout.class);
    target.tvPriceRight6 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight6, "field 'tvPriceRight6'", TextView.class);
    target.llPriceContent6 = Utils.findRequiredViewAsType(source, R.id.llPriceContent6, "field 'llPriceContent6'", LinearLayout.class);
    target.tvPriceRight7 = Utils.findRequiredViewAsType(source, R.id.tvPriceRight7, "field 'tvPriceRight7'", TextView.class);
    target.llPriceContent7 = Utils.findRequiredViewAsType(source, R.id.llPriceContent7, "field 'llPriceContent7'", LinearLayout.class);
    // This step looks up the view as a plain View, because it is needed twice: once cast for the
    // activity field and once kept raw for the listener. castView then enforces RelativeLayout and
    // throws if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.llPriceTitle1, "field 'llPriceTitle1' and method 'onViewClicked'");
    target.llPriceTitle1 = Utils.castView(view, R.id.llPriceTitle1, "field 'llPriceTitle1'", RelativeLayout.class);
    llPriceTitle1View = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled in the same frame. This stops a double tap from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so onViewClicked can tell the seven title
        // rows apart by their ids.
        target.onViewClicked(clicked);
      }
    });
    // Rows 2 through 7 repeat row 1's binding. Each one sends its clicks to the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.llPriceTitle2, "field 'llPriceTitle2' and method 'onViewClicked'");
    target.llPriceTitle2 = Utils.castView(view, R.id.llPriceTitle2, "field 'llPriceTitle2'", RelativeLayout.class);
    llPriceTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPriceTitle3, "field 'llPriceTitle3' and method 'onViewClicked'");
    target.llPriceTitle3 = Utils.castView(view, R.id.llPriceTitle3, "field 'llPriceTitle3'", RelativeLayout.class);
    llPriceTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPriceTitle4, "field 'llPriceTitle4' and method 'onViewClicked'");
    target.llPriceTitle4 = Utils.castView(view, R.id.llPriceTitle4, "field 'llPriceTitle4'", RelativeLayout.class);
    llPriceTitle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPriceTitle5, "field 'llPriceTitle5' and method 'onViewClicked'");
    target.llPriceTitle5 = Utils.castView(view, R.id.llPriceTitle5, "field 'llPriceTitle5'", RelativeLayout.class);
    llPriceTitle5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPriceTitle6, "field 'llPriceTitle6' and method 'onViewClicked'");
    target.llPriceTitle6 = Utils.castView(view, R.id.llPriceTitle6, "field 'llPriceTitle6'", RelativeLayout.class);
    llPriceTitle6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPriceTitle7, "field 'llPriceTitle7' and method 'onViewClicked'");
    target.llPriceTitle7 = Utils.castView(view, R.id.llPriceTitle7, "field 'llPriceTitle7'", RelativeLayout.class);
    llPriceTitle7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These CaptionSelectView and CaptionInputView lookups only assign fields. No listener is
    // attached here, so any reaction to their input must be wired in the activity itself.
    target.csPrice3Type = Utils.findRequiredViewAsType(source, R.id.csPrice3Type, "field 'csPrice3Type'", CaptionSelectView.class);
    target.llTdjz = Utils.findRequiredViewAsType(source, R.id.llTdjz, "field 'llTdjz'", LinearLayout.class);
    target.csPrice2Type = Utils.findRequiredViewAsType(source, R.id.csPrice2Type, "field 'csPrice2Type'", CaptionSelectView.class);
    // Resource ids here contain an underscore (ciSYF_ZJSR) while the field drops it (ciSYFZJSR).
    // Renaming either side means editing both the id argument and the quoted field name.
    target.ciSYFZJSR = Utils.findRequiredViewAsType(source, R.id.ciSYF_ZJSR, "field 'ciSYFZJSR'", CaptionInputView.class);
    target.ciSYFCZJ = Utils.findRequiredViewAsType(source, R.id.ciSYF_CZJ, "field 'ciSYFCZJ'", CaptionInputView.class);
    target.ciSYFSF = Utils.findRequiredViewAsType(source, R.id.ciSYF_SF, "field 'ciSYFSF'", CaptionInputView.class);
    target.ciSYFWHYYFY = Utils.findRequiredViewAsType(source, R.id.ciSYF_WHYYFY, "field 'ciSYFWHYYFY'", CaptionInputView.class);
    target.ciSYFYL1 = Utils.findRequiredViewAsType(source, R.id.ciSYF_YL1, "field 'ciSYFYL1'", CaptionInputView.class);
    target.ciSYFYL2 = Utils.findRequiredViewAsType(source, R.id.ciSYF_YL2, "field 'ciSYFYL2'", CaptionInputView.class);
    target.ciSYFYL3 = Utils.findRequiredViewAsType(source, R.id.ciSYF_YL3, "field 'ciSYFYL3'", CaptionInputView.class);
    target.ciSYFYL4 = Utils.findRequiredViewAsType(source, R.id.ciSYF_YL4, "field 'ciSYFYL4'", CaptionInputView.class);
    target.ciSYFYL5 = Utils.findRequiredViewAsType(source, R.id.ciSYF_YL5, "field 'ciSYFYL5'", CaptionInputView.class);
    target.ciSYFZJZZL = Utils.findRequiredViewAsType(source, R.id.ciSYF_ZJZZL, "field 'ciSYFZJZZL'", CaptionInputView.class);
    target.ciSYFSYNX = Utils.findRequiredViewAsType(source, R.id.ciSYF_SYNX, "field 'ciSYFSYNX'", CaptionInputView.class);
    target.ciSYFTDBCL = Utils.findRequiredViewAsType(source, R.id.ciSYF_TDBCL, "field 'ciSYFTDBCL'", CaptionInputView.class);
    target.ciSYFFWBCL = Utils.findRequiredViewAsType(source, R.id.ciSYF_FWBCL, "field 'ciSYFFWBCL'", CaptionInputView.class);
    target.ciSYFZHBCL = Utils.findRequiredViewAsType(source, R.id.ciSYF_ZHBCL, "field 'ciSYFZHBCL'", CaptionInputView.class);
    target.ciSYFSNJSY = Utils.findRequiredViewAsType(source, R.id.ciSYF_SNJSY, "field 'ciSYFSNJSY'", CaptionInputView.class);
    target.ciSYFZBHL = Utils.findRequiredViewAsType(source, R.id.ciSYF_ZBHL, "field 'ciSYFZBHL'", CaptionInputView.class);
    // Bound as a plain View with no cast. Any widget type in the layout is accepted under this id.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // This lookup needs the layout to declare a MarqueeTextView from the ztextviewlib library. A
    // plain TextView under this id would fail the cast.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // The calculation and cd buttons send their clicks to onClick, not onViewClicked. They share
    // that single handler with the price and FY/FZ views bound further down, so onClick has to
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_calculation1, "field 'tv_calculation1' and method 'onClick'");
    target.tv_calculation1 = Utils.castView(view, R.id.tv_calculation1, "field 'tv_calculation1'", TextView.class);
    tvCalculation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCbfJs, "field 'tvCbfJs' and method 'onClick'");
    target.tvCbfJs = Utils.castView(view, R.id.tvCbfJs, "field 'tvCbfJs'", TextView.class);
    tvCbfJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cd1, "field 'tv_cd1' and method 'onClick'");
    target.tv_cd1 = Utils.castView(view, R.id.tv_cd1, "field 'tv_cd1'", TextView.class);
    tvCd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cd3, "field 'tv_cd3' and method 'onClick'");
    target.tv_cd3 = Utils.castView(view, R.id.tv_cd3, "field 'tv_cd3'", TextView.class);
    tvCd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    // This is the platform android.widget.Toolbar, not the AndroidX one. The layout must declare
    // the matching class or the cast fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.cv_price1 = Utils.findRequiredViewAsType(source, R.id.cv_price1, "field 'cv_price1'", CaptionTextView.class);
    target.cv_price3 = Utils.findRequiredViewAsType(source, R.id.cv_price3, "field 'cv_price3'", CaptionTextView.class);
    // Seven calcType containers are bound here only as layouts. Nothing in this class toggles
    // them; any showing or hiding happens elsewhere.
    target.calcType1 = Utils.findRequiredViewAsType(source, R.id.calcType1, "field 'calcType1'", LinearLayout.class);
    target.calcType2 = Utils.findRequiredViewAsType(source, R.id.calcType2, "field 'calcType2'", LinearLayout.class);
    target.calcType3 = Utils.findRequiredViewAsType(source, R.id.calcType3, "field 'calcType3'", LinearLayout.class);
    target.calcType4 = Utils.findRequiredViewAsType(source, R.id.calcType4, "field 'calcType4'", LinearLayout.class);
    target.calcType5 = Utils.findRequiredViewAsType(source, R.id.calcType5, "field 'calcType5'", LinearLayout.class);
    target.calcType6 = Utils.findRequiredViewAsType(source, R.id.calcType6, "field 'calcType6'", LinearLayout.class);
    target.calcType7 = Utils.findRequiredViewAsType(source, R.id.calcType7, "field 'calcType7'", LinearLayout.class);
    // The ids use the form recycler_priceN while the fields are named mRecycler_priceN. No adapter
    // or layout manager is set here, so the activity must supply both before these lists show
    // anything.
    target.mRecycler_price1 = Utils.findRequiredViewAsType(source, R.id.recycler_price1, "field 'mRecycler_price1'", RecyclerView.class);
    target.mRecycler_price2 = Utils.findRequiredViewAsType(source, R.id.recycler_price2, "field 'mRecycler_price2'", RecyclerView.class);
    target.mRecycler_price3 = Utils.findRequiredViewAsType(source, R.id.recycler_price3, "field 'mRecycler_price3'", RecyclerView.class);
    target.mRecycler_price4 = Utils.findRequiredViewAsType(source, R.id.recycler_price4, "field 'mRecycler_price4'", RecyclerView.class);
    target.mRecycler_price5 = Utils.findRequiredViewAsType(source, R.id.recycler_price5, "field 'mRecycler_price5'", RecyclerView.class);
    target.mRecycler_price6 = Utils.findRequiredViewAsType(source, R.id.recycler_price6, "field 'mRecycler_price6'", RecyclerView.class);
    // The parameter inputs are bound for ids ciParameter_2 through ciParameter_14, each mapped to
    // the field without the underscore.
    target.ciParameter2 = Utils.findRequiredViewAsType(source, R.id.ciParameter_2, "field 'ciParameter2'", CaptionInputView.class);
    target.ciParameter3 = Utils.findRequiredViewAsType(source, R.id.ciParameter_3, "field 'ciParameter3'", CaptionInputView.class);
    target.ciParameter4 = Utils.findRequiredViewAsType(source, R.id.ciParameter_4, "field 'ciParameter4'", CaptionInputView.class);
    target.ciParameter5 = Utils.findRequiredViewAsType(source, R.id.ciParameter_5, "field 'ciParameter5'", CaptionInputView.class);
    target.ciParameter6 = Utils.findRequiredViewAsType(source, R.id.ciParameter_6, "field 'ciParameter6'", CaptionInputView.class);
    target.ciParameter7 = Utils.findRequiredViewAsType(source, R.id.ciParameter_7, "field 'ciParameter7'", CaptionInputView.class);
    target.ciParameter8 = Utils.findRequiredViewAsType(source, R.id.ciParameter_8, "field 'ciParameter8'", CaptionInputView.class);
    target.ciParameter9 = Utils.findRequiredViewAsType(source, R.id.ciParameter_9, "field 'ciParameter9'", CaptionInputView.class);
    target.ciParameter10 = Utils.findRequiredViewAsType(source, R.id.ciParameter_10, "field 'ciParameter10'", CaptionInputView.class);
    target.ciParameter11 = Utils.findRequiredViewAsType(source, R.id.ciParameter_11, "field 'ciParameter11'", CaptionInputView.class);
    target.ciParameter12 = Utils.findRequiredViewAsType(source, R.id.ciParameter_12, "field 'ciParameter12'", CaptionInputView.class);
    target.ciParameter13 = Utils.findRequiredViewAsType(source, R.id.ciParameter_13, "field 'ciParameter13'", CaptionInputView.class);
    target.ciParameter14 = Utils.findRequiredViewAsType(source, R.id.ciParameter_14, "field 'ciParameter14'", CaptionInputView.class);
    // The error description names only the method, because no activity field receives this view.
    // After this constructor, the view is reachable only through tvPrice2View, for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_price2, "method 'onClick'");
    tvPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price3, "method 'onClick'");
    tvPrice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price4, "method 'onClick'");
    tvPrice4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price5, "method 'onClick'");
    tvPrice5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvFY and tvFZ follow the same listener-only pattern. Like the price buttons, their clicks
    // arrive at onClick, which sees the clicked view and can branch on its id.
    view = Utils.findRequiredView(source, R.id.tvFY, "method 'onClick'");
    tvFYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last binding. After it returns, every required view has been resolved, so a
    // layout missing any of these ids cannot get past construction.
    view = Utils.findRequiredView(source, R.id.tvFZ, "method 'onClick'");
    tvFZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Any subclass that overrides this must call super, or the fields and listeners set by the
   * constructor would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local before clearing the field. The nulling below still has a reference to
    // write through, while a second call sees null and throws.
    SurveyObjectCalcActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing. Call sites
    // must ensure unbind runs once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is reset to null. Code in the activity that
    // touches these views after unbind gets a NullPointerException, so such paths must check the
    // lifecycle first.
    target.tvPriceRight1 = null;
    target.tvPriceRight2 = null;
    target.llPriceContent2 = null;
    target.llPriceContent1 = null;
    target.llPrice1 = null;
    target.tvPriceRight3 = null;
    target.llPriceContent3 = null;
    target.tvPriceRight4 = null;
    target.llPriceContent4 = null;
    target.tvPriceRight5 = null;
    target.llPriceContent5 = null;
    target.tvPriceRight6 = null;
    target.llPriceContent6 = null;
    target.tvPriceRight7 = null;
    target.llPriceContent7 = null;
    // The seven title rows are nulled in the activity here. Their listeners are still attached
    // until the block below removes them through this class's own references.
    target.llPriceTitle1 = null;
    target.llPriceTitle2 = null;
    target.llPriceTitle3 = null;
    target.llPriceTitle4 = null;
    target.llPriceTitle5 = null;
    target.llPriceTitle6 = null;
    target.llPriceTitle7 = null;
    target.csPrice3Type = null;
    target.llTdjz = null;
    target.csPrice2Type = null;
    target.ciSYFZJSR = null;
    target.ciSYFCZJ = null;
    target.ciSYFSF = null;
    target.ciSYFWHYYFY = null;
    target.ciSYFYL1 = null;
    target.ciSYFYL2 = null;
    target.ciSYFYL3 = null;
    target.ciSYFYL4 = null;
    target.ciSYFYL5 = null;
    target.ciSYFZJZZL = null;
    target.ciSYFSYNX = null;
    target.ciSYFTDBCL = null;
    target.ciSYFFWBCL = null;
    target.ciSYFZHBCL = null;
    target.ciSYFSNJSY = null;
    target.ciSYFZBHL = null;
    target.bar0View = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.tv_calculation1 = null;
    target.tvCbfJs = null;
    target.tv_cd1 = null;
    target.tv_cd3 = null;
    target.llButton = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.cv_price1 = null;
    target.cv_price3 = null;
    target.calcType1 = null;
    target.calcType2 = null;
    target.calcType3 = null;
    target.calcType4 = null;
    target.calcType5 = null;
    target.calcType6 = null;
    target.calcType7 = null;
    target.mRecycler_price1 = null;
    target.mRecycler_price2 = null;
    target.mRecycler_price3 = null;
    target.mRecycler_price4 = null;
    target.mRecycler_price5 = null;
    target.mRecycler_price6 = null;
    target.ciParameter2 = null;
    target.ciParameter3 = null;
    target.ciParameter4 = null;
    target.ciParameter5 = null;
    target.ciParameter6 = null;
    target.ciParameter7 = null;
    target.ciParameter8 = null;
    target.ciParameter9 = null;
    target.ciParameter10 = null;
    target.ciParameter11 = null;
    target.ciParameter12 = null;
    target.ciParameter13 = null;
    target.ciParameter14 = null;

    // Clearing each listener breaks the link from the view to the anonymous listener and through
    // it to the activity. Nulling the private field afterwards drops this binder's reference to
    // the view as well.
    llPriceTitle1View.setOnClickListener(null);
    llPriceTitle1View = null;
    llPriceTitle2View.setOnClickListener(null);
    llPriceTitle2View = null;
    llPriceTitle3View.setOnClickListener(null);
    llPriceTitle3View = null;
    llPriceTitle4View.setOnClickListener(null);
    llPriceTitle4View = null;
    llPriceTitle5View.setOnClickListener(null);
    llPriceTitle5View = null;
    llPriceTitle6View.setOnClickListener(null);
    llPriceTitle6View = null;
    llPriceTitle7View.setOnClickListener(null);
    llPriceTitle7View = null;
    tvCalculation1View.setOnClickListener(null);
    tvCalculation1View = null;
    tvCbfJsView.setOnClickListener(null);
    tvCbfJsView = null;
    tvCd1View.setOnClickListener(null);
    tvCd1View = null;
    tvCd3View.setOnClickListener(null);
    tvCd3View = null;
    // These four price views, and the FY/FZ pair after them, are reachable only through these
    // fields. That is why the fields must stay set until this point.
    tvPrice2View.setOnClickListener(null);
    tvPrice2View = null;
    tvPrice3View.setOnClickListener(null);
    tvPrice3View = null;
    tvPrice4View.setOnClickListener(null);
    tvPrice4View = null;
    tvPrice5View.setOnClickListener(null);
    tvPrice5View = null;
    tvFYView.setOnClickListener(null);
    tvFYView = null;
    // This is the final listener removal. After it, this binder holds no view and no activity, and
    // a later unbind call fails at the check at the top of the method.
    tvFZView.setOnClickListener(null);
    tvFZView = null;
  }
}
