/*
 * Butter Knife view binding for OfficeListActivity: the constructor finds each bound view in the
 * source view, checks its type, and assigns it to the activity's fields. It also routes clicks on
 * ivBack to onViewClicked. unbind nulls every field and removes that click listener, and it may
 * run only once. A required view that is missing from the layout makes the lookup throw, naming
 * the field in the message.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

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

public class OfficeListActivity_ViewBinding implements Unbinder {
  private OfficeListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View ivBackView;

  @UiThread
  public OfficeListActivity_ViewBinding(OfficeListActivity target) {
    // The window's decor view is the root for lookups, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeListActivity_ViewBinding(final OfficeListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // posting, so a rapid double tap triggers onViewClicked only once.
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
    // bar0View is bound as a plain View, so no cast check is made.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.reRadio1 = Utils.findRequiredViewAsType(source, R.id.reRadio1, "field 'reRadio1'", RelativeLayout.class);
    target.reRadio2 = Utils.findRequiredViewAsType(source, R.id.reRadio2, "field 'reRadio2'", RelativeLayout.class);
    target.reRadio0 = Utils.findRequiredViewAsType(source, R.id.reRadio0, "field 'reRadio0'", RelativeLayout.class);
    target.radioCount0 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum0, "field 'radioCount0'", TextView.class);
    target.radioCount1 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum1, "field 'radioCount1'", TextView.class);
    target.radioCount2 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum2, "field 'radioCount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeListActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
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
    target.reRadio1 = null;
    target.reRadio2 = null;
    target.reRadio0 = null;
    target.radioCount0 = null;
    target.radioCount1 = null;
    target.radioCount2 = null;

    // Clearing the listener drops the view's reference to the activity through the click callback.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
