/*
 * Binds HomeSurveyActivity's seven view fields from its layout by resource id and clears them
 * again in unbind. It attaches no click listeners; the activity sets ivBack's listener itself in
 * initViews.
 */
package com.welnerix.appraisal_assistant.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

public class HomeSurveyActivity_ViewBinding implements Unbinder {
  private HomeSurveyActivity target;

  @UiThread
  public HomeSurveyActivity_ViewBinding(HomeSurveyActivity target) {
    // Searches from the decor view, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSurveyActivity_ViewBinding(HomeSurveyActivity target, View source) {
    this.target = target;

    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", MultiLineRadioGroup.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    // The field radioCount0 is filled from id tvRadioNum0. A missing view, or one that is not a
    // TextView, throws IllegalStateException.
    target.radioCount0 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum0, "field 'radioCount0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSurveyActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio0 = null;
    target.buttonRg = null;
    target.layTop = null;
    target.viewpager = null;
    target.ivBack = null;
    target.bar0View = null;
    target.radioCount0 = null;
  }
}
