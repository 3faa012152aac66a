/*
 * Looks up SurveyFragment's nine view fields by id under a root view and routes ibAdd clicks to
 * onViewClicked through a debouncing listener. unbind nulls every field, detaches that click
 * listener, and throws if called a second time.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

public class SurveyFragment_ViewBinding implements Unbinder {
  private SurveyFragment target;

  /**
   * The view is kept so unbind can remove the click listener it was given.
   */
  private View ibAddClickView;

  @UiThread
  public SurveyFragment_ViewBinding(final SurveyFragment target, View source) {
    this.target = target;

    View view;
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", MultiLineRadioGroup.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The view is found and cast in two steps because the same view is also needed as the click
    // source. The description names both the field and the method in a missing-view error.
    view = Utils.findRequiredView(source, R.id.ibAdd, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    ibAddClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.radioCount0 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum0, "field 'radioCount0'", TextView.class);
    target.radioCount1 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum1, "field 'radioCount1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio0 = null;
    target.radio1 = null;
    target.buttonRg = null;
    target.layTop = null;
    target.viewpager = null;
    target.ibAdd = null;
    target.ibSearch = null;
    target.radioCount0 = null;
    target.radioCount1 = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    ibAddClickView.setOnClickListener(null);
    ibAddClickView = null;
  }
}
