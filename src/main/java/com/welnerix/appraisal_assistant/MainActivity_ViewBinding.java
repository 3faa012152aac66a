/*
 * Connects MainActivity's view fields to the layout, looking up each view by id and assigning it
 * to the field of the same name. unbind sets all of them back to null and cuts the link to the
 * activity, so a second call throws.
 */
package com.welnerix.appraisal_assistant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the string names the
    // field in the error ButterKnife throws when the view is missing or the wrong type.
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.main_frag, "field 'mainFrag'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
    target.rlManagement = Utils.findRequiredViewAsType(source, R.id.rl_management, "field 'rlManagement'", RelativeLayout.class);
    target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.tvHomeNum, "field 'tvHomeNum'", TextView.class);
    target.rbOffice = Utils.findRequiredViewAsType(source, R.id.rbOffice, "field 'rbOffice'", RadioButton.class);
    target.tvOfficeNum = Utils.findRequiredViewAsType(source, R.id.tvOfficeNum, "field 'tvOfficeNum'", TextView.class);
    target.tvMyNum = Utils.findRequiredViewAsType(source, R.id.tvMyNum, "field 'tvMyNum'", TextView.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    target.rbLock = Utils.findRequiredViewAsType(source, R.id.rbLock, "field 'rbLock'", RadioButton.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", MultiLineRadioGroup.class);
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mainFrag = null;
    target.rbHome = null;
    target.rlManagement = null;
    target.tvHomeNum = null;
    target.rbOffice = null;
    target.tvOfficeNum = null;
    target.tvMyNum = null;
    target.rbMine = null;
    target.rbLock = null;
    target.buttonRg = null;
    target.bar0View = null;
  }
}
