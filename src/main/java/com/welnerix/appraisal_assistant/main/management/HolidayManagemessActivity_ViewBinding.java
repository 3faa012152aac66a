/*
 * Connects each @BindView field of HolidayManagemessActivity to its view by id and releases those
 * references again. The two-argument constructor looks up every field under the given root view.
 * The one-argument form passes the activity window's decor view as that root. unbind may run only
 * once: it clears the stored target first, then sets every bound field back to null.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CalendarRecycleView;

public class HolidayManagemessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private HolidayManagemessActivity target;

  @UiThread
  public HolidayManagemessActivity_ViewBinding(HolidayManagemessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayManagemessActivity_ViewBinding(HolidayManagemessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so each of
    // these views must exist in the inflated layout; the quoted text names the field in that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.linYear = Utils.findRequiredViewAsType(source, R.id.linYear, "field 'linYear'", LinearLayout.class);
    // Here the id and field name differ: list_date fills recyclerView, as tv_month_day fills
    // tvMonthDay above.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_date, "field 'recyclerView'", CalendarRecycleView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.recycler_year = Utils.findRequiredViewAsType(source, R.id.recycler_year, "field 'recycler_year'", RecyclerView.class);
    target.constraintMonth = Utils.findRequiredViewAsType(source, R.id.constraintMonth, "field 'constraintMonth'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayManagemessActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view reference from this binding.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvConfirm = null;
    target.tv_date = null;
    target.tvDay = null;
    target.tvMonthDay = null;
    target.linYear = null;
    target.recyclerView = null;
    target.mCalendarView = null;
    target.recycler_year = null;
    target.constraintMonth = null;
  }
}
