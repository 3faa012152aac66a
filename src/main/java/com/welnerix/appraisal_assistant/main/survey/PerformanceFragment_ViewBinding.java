/*
 * Binds PerformanceFragment's five RecyclerView and eight TextView fields to the views under a
 * given root, and clears them again. There are no click bindings, so the constructor only looks up
 * views and unbind() only nulls fields. unbind() may run at most once.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null to reject a second call.
   */
  private PerformanceFragment target;

  @UiThread
  public PerformanceFragment_ViewBinding(PerformanceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, or if the view is not the declared
    // RecyclerView or TextView. A layout mismatch therefore fails at bind time.
    target.InComeRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_income, "field 'InComeRecyclerview'", RecyclerView.class);
    target.AppraiserRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_appraiser, "field 'AppraiserRecyclerview'", RecyclerView.class);
    target.ExpenditureRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_expenditure, "field 'ExpenditureRecyclerview'", RecyclerView.class);
    target.BusinessRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_business_performance, "field 'BusinessRecyclerview'", RecyclerView.class);
    target.AchievementsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_achievements, "field 'AchievementsRecyclerview'", RecyclerView.class);
    target.tvStandardFee = Utils.findRequiredViewAsType(source, R.id.tv_standard_fee, "field 'tvStandardFee'", TextView.class);
    target.tvPrProfits = Utils.findRequiredViewAsType(source, R.id.tv_pr_profits, "field 'tvPrProfits'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvBusinessJs = Utils.findRequiredViewAsType(source, R.id.tv_business_js, "field 'tvBusinessJs'", TextView.class);
    target.tvBusinessTotalJt = Utils.findRequiredViewAsType(source, R.id.tv_business_total_jt, "field 'tvBusinessTotalJt'", TextView.class);
    target.tvJsJs = Utils.findRequiredViewAsType(source, R.id.tv_js_js, "field 'tvJsJs'", TextView.class);
    target.tvJsTotalJt = Utils.findRequiredViewAsType(source, R.id.tv_js_total_jt, "field 'tvJsTotalJt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() fails on the check above instead
    // of running again.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. They must be bound
    // again before any of them is used.
    target.InComeRecyclerview = null;
    target.AppraiserRecyclerview = null;
    target.ExpenditureRecyclerview = null;
    target.BusinessRecyclerview = null;
    target.AchievementsRecyclerview = null;
    target.tvStandardFee = null;
    target.tvPrProfits = null;
    target.tvTotalIncome = null;
    target.tvPayMoney = null;
    target.tvBusinessJs = null;
    target.tvBusinessTotalJt = null;
    target.tvJsJs = null;
    target.tvJsTotalJt = null;
  }
}
