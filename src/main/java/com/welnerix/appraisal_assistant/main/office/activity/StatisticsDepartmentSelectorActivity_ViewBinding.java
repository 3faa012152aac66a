/*
 * Connects the layout's views to the fields of a StatisticsDepartmentSelectorActivity and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and assigns it. For the three clickable views it
 * also keeps the view in a field of this class, so that unbind can later remove the listener.
 * unbind may run only once: it clears the activity's fields and the listeners, and a second call
 * throws.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;

public class StatisticsDepartmentSelectorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StatisticsDepartmentSelectorActivity target;

  /**
   * Kept only so unbind can remove the click listener from the mTvConfirm view. The next two
   * fields do the same for btnConfirm and rlBottom.
   */
  private View view7f090499;

  private View view7f09008e;

  private View view7f0905a9;

  @UiThread
  public StatisticsDepartmentSelectorActivity_ViewBinding(
      StatisticsDepartmentSelectorActivity target) {
    // Uses the window's decor view as the lookup root, so every id must resolve somewhere in the
    // activity's window. The content view must therefore be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsDepartmentSelectorActivity_ViewBinding(
      final StatisticsDepartmentSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw an IllegalStateException when an id is not found, and the
    // quoted text names the field in that message. Each lookup is also checked against the
    // expected class.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    // For clickable views, the lookup first returns a plain View. That one reference is then cast
    // for the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    view7f090499 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler. The clicked view is passed on so the
        // activity can tell which one was tapped.
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // bar0View is bound as a plain View, so no cast or type check is done.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The message line is expected to be the third-party MarqueeTextView; any other view type
    // under this id fails the cast.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsDepartmentSelectorActivity target = this.target;
    // A second call finds target already null and throws, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if the steps
    // below fail.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.bar0View = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.llButton = null;
    target.btnConfirm = null;
    target.rlBottom = null;
    target.tvSelectCount = null;
    target.tvKeyword = null;
    target.ivSearchClose = null;
    target.searchBg = null;

    // The anonymous listeners capture the activity, so they are detached here to stop the views
    // from keeping it reachable.
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
