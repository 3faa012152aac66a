/*
 * Binds ProjectListActivity's fourteen view fields by resource id. These are three radio buttons
 * with their RelativeLayout wrappers and count TextViews, plus the radio group, back icon, top
 * bar, pager and the plain bar0View. Debounced taps on ivBack are forwarded to the activity's
 * onViewClicked. unbind clears every field and detaches that listener, and it may be called only
 * once.
 */
package com.welnerix.appraisal_assistant.main.home.activity;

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

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  /**
   * Kept so unbind can remove the listener after the ivBack field has been nulled.
   */
  private View ivBackView;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup failure says what depended
    // on the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a quick double tap on back calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", MultiLineRadioGroup.class);
    // layTop is bound as a LinearLayout here, while the survey screen binds a RelativeLayout under
    // the same id. The cast throws if the layout disagrees.
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.reRadio0 = Utils.findRequiredViewAsType(source, R.id.reRadio0, "field 'reRadio0'", RelativeLayout.class);
    target.reRadio1 = Utils.findRequiredViewAsType(source, R.id.reRadio1, "field 'reRadio1'", RelativeLayout.class);
    target.reRadio2 = Utils.findRequiredViewAsType(source, R.id.reRadio2, "field 'reRadio2'", RelativeLayout.class);
    // The count views use ids tvRadioNum0 to tvRadioNum2 but fill the fields radioCount0 to
    // radioCount2.
    target.radioCount0 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum0, "field 'radioCount0'", TextView.class);
    target.radioCount1 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum1, "field 'radioCount1'", TextView.class);
    target.radioCount2 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum2, "field 'radioCount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    // Guards against unbinding twice, since target is already null after the first call.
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
    target.reRadio0 = null;
    target.reRadio1 = null;
    target.reRadio2 = null;
    target.radioCount0 = null;
    target.radioCount1 = null;
    target.radioCount2 = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
