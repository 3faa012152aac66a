/*
 * Connects BillListActivity's view fields to the views in its layout by id and sends clicks on the
 * back image to onViewClicked; unbind undoes all of it. Every lookup is required, so construction
 * fails if an id is missing or the view has a different type. unbind may be called once, after
 * which the fields are null.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View ivBackView;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is absent or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", MultiLineRadioGroup.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // No cast here, because the field is declared as a plain View.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radioCount0 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum0, "field 'radioCount0'", TextView.class);
    target.radioCount1 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum1, "field 'radioCount1'", TextView.class);
    target.radioCount2 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum2, "field 'radioCount2'", TextView.class);
    target.reRadio2 = Utils.findRequiredViewAsType(source, R.id.reRadio2, "field 'reRadio2'", RelativeLayout.class);
    target.reRadio1 = Utils.findRequiredViewAsType(source, R.id.reRadio1, "field 'reRadio1'", RelativeLayout.class);
    target.reRadio0 = Utils.findRequiredViewAsType(source, R.id.reRadio0, "field 'reRadio0'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.radio0 = null;
    target.radio1 = null;
    target.buttonRg = null;
    target.layTop = null;
    target.viewpager = null;
    target.bar0View = null;
    target.radio2 = null;
    target.radioCount0 = null;
    target.radioCount1 = null;
    target.radioCount2 = null;
    target.reRadio2 = null;
    target.reRadio1 = null;
    target.reRadio0 = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // click listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
