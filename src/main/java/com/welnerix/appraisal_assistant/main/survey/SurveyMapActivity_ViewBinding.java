/*
 * Binds a SurveyMapActivity to its layout: the constructor finds fourteen required views by id and
 * stores them in the activity's fields. Nine of them also get a debouncing click listener that
 * forwards to the activity's onViewClicked. Those nine views are kept in this object's own fields,
 * so unbind can detach their listeners after it clears the activity's fields. unbind works once; a
 * second call throws.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.MapView;
import com.welnerix.appraisal_assistant.R;

public class SurveyMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private SurveyMapActivity target;

  /**
   * Each ClickTarget field holds a view that got a listener, so unbind can still remove that
   * listener after the matching activity field has been nulled.
   */
  private View tvBackTransClickTarget;

  private View llSurroundingClickTarget;

  private View flSearchClickTarget;

  private View llLocationClickTarget;

  private View tvLayer1ClickTarget;

  private View llLocationTagClickTarget;

  private View linSignClickTarget;

  private View llResetMarkClickTarget;

  private View llSignatureClickTarget;

  @UiThread
  public SurveyMapActivity_ViewBinding(SurveyMapActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyMapActivity_ViewBinding(final SurveyMapActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found once, cast into the activity field, kept as the
    // click target, then given its listener.
    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tvBackTrans, "field 'tvBackTrans' and method 'onViewClicked'");
    target.tvBackTrans = Utils.castView(view, R.id.tvBackTrans, "field 'tvBackTrans'", TextView.class);
    tvBackTransClickTarget = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable has run, so a fast
    // double tap calls onViewClicked once. Every listener here calls the same onViewClicked, and v
    // tells which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are only found and cast, with no click target kept for unbind.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivCenterMap = Utils.findRequiredViewAsType(source, R.id.ivCenterMap, "field 'ivCenterMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSurrounding, "field 'llSurrounding' and method 'onViewClicked'");
    target.llSurrounding = Utils.castView(view, R.id.llSurrounding, "field 'llSurrounding'", LinearLayout.class);
    llSurroundingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'onViewClicked'");
    target.flSearch = Utils.castView(view, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    flSearchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLayer1, "field 'tvLayer1' and method 'onViewClicked'");
    target.tvLayer1 = Utils.castView(view, R.id.tvLayer1, "field 'tvLayer1'", TextView.class);
    tvLayer1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.llLocationTag, "field 'llLocationTag' and method 'onViewClicked'");
    target.llLocationTag = Utils.castView(view, R.id.llLocationTag, "field 'llLocationTag'", LinearLayout.class);
    llLocationTagClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSign, "field 'linSign' and method 'onViewClicked'");
    target.linSign = Utils.castView(view, R.id.linSign, "field 'linSign'", LinearLayout.class);
    linSignClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llResetMark, "field 'llResetMark' and method 'onViewClicked'");
    target.llResetMark = Utils.castView(view, R.id.llResetMark, "field 'llResetMark'", LinearLayout.class);
    llResetMarkClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the others, this listener captures the final target parameter, not this.target, so it
    // keeps the activity reachable until unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.llSignature, "field 'llSignature' and method 'onViewClicked'");
    target.llSignature = Utils.castView(view, R.id.llSignature, "field 'llSignature'", LinearLayout.class);
    llSignatureClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyMapActivity target = this.target;
    // A repeat call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first; the ClickTarget fields still hold the same views, so
    // removing listeners below still works.
    target.bmapView = null;
    target.tvBackTrans = null;
    target.rlTop = null;
    target.ivBack = null;
    target.ivCenterMap = null;
    target.llSurrounding = null;
    target.flSearch = null;
    target.llLocation = null;
    target.tvLayer1 = null;
    target.animation_view = null;
    target.llLocationTag = null;
    target.linSign = null;
    target.llResetMark = null;
    target.llSignature = null;

    // Removing each listener drops the anonymous listener and the activity it captured, so a view
    // that outlives the activity no longer holds it.
    tvBackTransClickTarget.setOnClickListener(null);
    tvBackTransClickTarget = null;
    llSurroundingClickTarget.setOnClickListener(null);
    llSurroundingClickTarget = null;
    flSearchClickTarget.setOnClickListener(null);
    flSearchClickTarget = null;
    llLocationClickTarget.setOnClickListener(null);
    llLocationClickTarget = null;
    tvLayer1ClickTarget.setOnClickListener(null);
    tvLayer1ClickTarget = null;
    llLocationTagClickTarget.setOnClickListener(null);
    llLocationTagClickTarget = null;
    linSignClickTarget.setOnClickListener(null);
    linSignClickTarget = null;
    llResetMarkClickTarget.setOnClickListener(null);
    llResetMarkClickTarget = null;
    llSignatureClickTarget.setOnClickListener(null);
    llSignatureClickTarget = null;
  }
}
