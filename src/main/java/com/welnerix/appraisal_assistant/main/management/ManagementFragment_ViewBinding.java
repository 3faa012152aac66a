/*
 * Binds the management fragment's views from its root view and wires three text views so that
 * their clicks go to the fragment's onViewClicked. The three clickable views are also kept in
 * fields of this class. That lets unbind remove their listeners after it has set the fragment's
 * fields to null. unbind can run only once.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.welnerix.appraisal_assistant.weight.HorizontalBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.relex.circleindicator.CircleIndicator;

public class ManagementFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private ManagementFragment target;

  /**
   * These three fields keep the clickable views so that unbind can still reach them after the
   * fragment's own fields have been set to null.
   */
  private View view7f090746;

  private View view7f090725;

  private View view7f090769;

  /**
   * The fragment passes its own root view, since a fragment has no window to search.
   */
  @UiThread
  public ManagementFragment_ViewBinding(final ManagementFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable view, which is needed both as a typed field and as
    // the view that gets the listener.
    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.rlFinance = Utils.findRequiredViewAsType(source, R.id.rlFinance, "field 'rlFinance'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.recyclerManagement = Utils.findRequiredViewAsType(source, R.id.recyclerManagement, "field 'recyclerManagement'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", CustomClassicsHeader.class);
    target.mHbView = Utils.findRequiredViewAsType(source, R.id.HbView, "field 'mHbView'", HorizontalBarView.class);
    // Found as a plain View first, then cast, so the same instance can carry the listener; the
    // error text names the method as well as the field.
    view = Utils.findRequiredView(source, R.id.tvHZDX, "field 'tvHZDX' and method 'onViewClicked'");
    target.tvHZDX = Utils.castView(view, R.id.tvHZDX, "field 'tvHZDX'", TextView.class);
    view7f090746 = view;
    // All three listeners call the same onViewClicked, which tells them apart by the view passed
    // in. The debouncing listener drops a click that comes in before an earlier click has been
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDateRange, "field 'tvDateRange' and method 'onViewClicked'");
    target.tvDateRange = Utils.castView(view, R.id.tvDateRange, "field 'tvDateRange'", TextView.class);
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    view7f090769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEmpty is bound as a field only and gets no click handler.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.rlFinance = null;
    target.viewpager = null;
    target.indicator = null;
    target.recyclerManagement = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.mHbView = null;
    target.tvHZDX = null;
    target.tvDateRange = null;
    target.tvMonth = null;
    target.tvEmpty = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold, and keeps later clicks from reaching a fragment that is no longer bound.
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f090769.setOnClickListener(null);
    view7f090769 = null;
  }
}
