/*
 * Binds FinanceHeadFragment's views under a given root view and routes taps on tvCategory to
 * onViewClicked through a debouncing listener. unbind nulls the bound fields, removes the click
 * listener and throws if called a second time.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class FinanceHeadFragment_ViewBinding implements Unbinder {
  private FinanceHeadFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is cleared
   * separately.
   */
  private View tvCategoryView;

  @UiThread
  public FinanceHeadFragment_ViewBinding(FinanceHeadFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after an accepted one, so a
    // double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllDays = Utils.findRequiredViewAsType(source, R.id.tvAllDays, "field 'tvAllDays'", TextView.class);
    target.tvCQDays = Utils.findRequiredViewAsType(source, R.id.tvCQDays, "field 'tvCQDays'", TextView.class);
    target.tvCDDays = Utils.findRequiredViewAsType(source, R.id.tvCDDays, "field 'tvCDDays'", TextView.class);
    target.tvZTDays = Utils.findRequiredViewAsType(source, R.id.tvZTDays, "field 'tvZTDays'", TextView.class);
    target.tvQJDays = Utils.findRequiredViewAsType(source, R.id.tvQJDays, "field 'tvQJDays'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.llCard, "field 'llCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvAllDays = null;
    target.tvCQDays = null;
    target.tvCDDays = null;
    target.tvZTDays = null;
    target.tvQJDays = null;
    target.llCard = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // handler.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
  }
}
