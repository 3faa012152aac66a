/*
 * Connects HomeSurveySignActivity's view fields to the views in its layout and wires up click
 * handling. The constructor looks up each required id, stores the typed view on the activity, and
 * gives eight views a debouncing listener that forwards to the activity's single
 * onViewClicked(View). Views that carry a listener are also kept in this object's own fields, so
 * unbind() can still detach them after the activity's fields are cleared. unbind() may run at most
 * once, and it nulls every field it set, both on the activity and here.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

public class HomeSurveySignActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to detect a repeated
   * call.
   */
  private HomeSurveySignActivity target;

  /**
   * Each ...ClickView field holds a view that received a click listener. These are kept apart from
   * the activity's fields so unbind() can still reach each view to remove its listener.
   */
  private View rlMapClickView;

  private View ivPhotoClickView;

  private View llSignClickView;

  private View llLocationClickView;

  private View llLocationTagClickView;

  private View btnButtonClickView;

  private View btnReCallButtonClickView;

  private View llNavigationClickView;

  @UiThread
  public HomeSurveySignActivity_ViewBinding(HomeSurveySignActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSurveySignActivity_ViewBinding(final HomeSurveySignActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView or findRequiredViewAsType call throws if the id is absent under
    // source. The typed variant also fails when the view is not of the given class, so a layout
    // mismatch shows up here at bind time rather than later as a null.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.chkSignAddress = Utils.findRequiredViewAsType(source, R.id.chkSignAddress, "field 'chkSignAddress'", CheckBox.class);
    target.MapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'MapView'", TextureMapView.class);
    // For a clickable view, the raw View is fetched once, cast for the field, then reused for the
    // listener. The stored field and the listened view are therefore the same object.
    view = Utils.findRequiredView(source, R.id.rlMap, "field 'rlMap' and method 'onViewClicked'");
    target.rlMap = Utils.castView(view, R.id.rlMap, "field 'rlMap'", FrameLayout.class);
    rlMapClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener here calls the same
    // onViewClicked, which receives the clicked view and must tell the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.llSign, "field 'llSign'", LinearLayout.class);
    llSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSubmit = Utils.findRequiredViewAsType(source, R.id.linSubmit, "field 'linSubmit'", LinearLayout.class);
    target.linSignBg = Utils.findRequiredViewAsType(source, R.id.linSignBg, "field 'linSignBg'", LinearLayout.class);
    target.linOutSignBg = Utils.findRequiredViewAsType(source, R.id.linOutSignBg, "field 'linOutSignBg'", LinearLayout.class);
    target.llReCallBottom = Utils.findRequiredViewAsType(source, R.id.llReCallBottom, "field 'llReCallBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocationTag, "field 'llLocationTag' and method 'onViewClicked'");
    target.llLocationTag = Utils.castView(view, R.id.llLocationTag, "field 'llLocationTag'", LinearLayout.class);
    llLocationTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnButton, "field 'btnButton' and method 'onViewClicked'");
    target.btnButton = Utils.castView(view, R.id.btnButton, "field 'btnButton'", Button.class);
    btnButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReCallButton, "field 'btnReCallButton' and method 'onViewClicked'");
    target.btnReCallButton = Utils.castView(view, R.id.btnReCallButton, "field 'btnReCallButton'", Button.class);
    btnReCallButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvFZKCY = Utils.findRequiredViewAsType(source, R.id.rvFZKCY, "field 'rvFZKCY'", RecyclerView.class);
    target.csSurveyStartTime = Utils.findRequiredViewAsType(source, R.id.csSurveyStartTime, "field 'csSurveyStartTime'", CaptionSelectView.class);
    target.csSurveyEndTime = Utils.findRequiredViewAsType(source, R.id.csSurveyEndTime, "field 'csSurveyEndTime'", CaptionSelectView.class);
    target.edBZ = Utils.findRequiredViewAsType(source, R.id.edBZ, "field 'edBZ'", CaptionInputView.class);
    // llNavigation is bound only for its click and has no field on the activity, so
    // llNavigationClickView is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.llNavigation, "method 'onViewClicked'");
    llNavigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSurveySignActivity target = this.target;
    // A second call fails here because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be released while the activity object
    // lives on.
    target.bar0View = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.llButton = null;
    target.mToolbar = null;
    target.chkSignAddress = null;
    target.MapView = null;
    target.rlMap = null;
    target.ivPhoto = null;
    target.llSign = null;
    target.linSubmit = null;
    target.linSignBg = null;
    target.linOutSignBg = null;
    target.llReCallBottom = null;
    target.llLocation = null;
    target.llLocationTag = null;
    target.btnButton = null;
    target.btnReCallButton = null;
    target.tvAddress = null;
    target.rvFZKCY = null;
    target.csSurveyStartTime = null;
    target.csSurveyEndTime = null;
    target.edBZ = null;

    // Removing the listeners breaks the link from each view back to the activity, because every
    // anonymous listener captures target.
    rlMapClickView.setOnClickListener(null);
    rlMapClickView = null;
    ivPhotoClickView.setOnClickListener(null);
    ivPhotoClickView = null;
    llSignClickView.setOnClickListener(null);
    llSignClickView = null;
    llLocationClickView.setOnClickListener(null);
    llLocationClickView = null;
    llLocationTagClickView.setOnClickListener(null);
    llLocationTagClickView = null;
    btnButtonClickView.setOnClickListener(null);
    btnButtonClickView = null;
    btnReCallButtonClickView.setOnClickListener(null);
    btnReCallButtonClickView = null;
    llNavigationClickView.setOnClickListener(null);
    llNavigationClickView = null;
  }
}
