/*
 * A Butter Knife binding for FragmentMain2. The constructor finds four required views by id and
 * stores them in the fragment's fields. It also wires searchBg to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener, and it works only once:
 * a second call throws IllegalStateException.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class FragmentMain2_ViewBinding implements Unbinder {
  private FragmentMain2 target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View searchBgView;

  @UiThread
  public FragmentMain2_ViewBinding(final FragmentMain2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field if the view is missing from the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", RelativeLayout.class);
    // The description names the method, so a missing searchBg produces an error that points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchBg, "method 'onViewClicked'");
    searchBgView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so the popup is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMain2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails on the check above instead
    // of running twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.container = null;
    target.mToolbar = null;

    searchBgView.setOnClickListener(null);
    searchBgView = null;
  }
}
