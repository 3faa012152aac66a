/*
 * Connects ProjectAddActivity to its inflated layout. The constructor looks up thirteen views by
 * resource id and stores each one in the activity's fields. It also attaches click forwarding to
 * ibHome and mTvConfirm, and both route to the activity's single onViewClicked method. unbind
 * reverses this by clearing every field and both listeners, and it may run only once per binding.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;

public class ProjectAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private ProjectAddActivity target;

  /**
   * Raw view behind ibHome, kept so unbind can still detach its click listener after the
   * activity's field has been cleared.
   */
  private View ibHomeView;

  private View mTvConfirmView;

  @UiThread
  public ProjectAddActivity_ViewBinding(ProjectAddActivity target) {
    // The window's decor view is the search root, so the content view must already be set before
    // this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAddActivity_ViewBinding(final ProjectAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent from source. The AsType variants also throw if the view is not of the stated class.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibHome, "field 'ibHome' and method 'onViewClicked'");
    target.ibHome = Utils.castView(view, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    ibHomeView = view;
    // Debounced listener: taps that arrive before the main thread re-enables clicks are dropped,
    // so onViewClicked fires once per burst. The activity tells ibHome and mTvConfirm apart by the
    // v argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAddActivity target = this.target;
    // A second call fails fast instead of touching an activity whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar0View = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.llButton = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.viewpager = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    ibHomeView.setOnClickListener(null);
    ibHomeView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
