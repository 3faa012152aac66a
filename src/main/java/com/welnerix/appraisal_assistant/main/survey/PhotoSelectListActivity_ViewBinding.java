/*
 * Connects the photo-selection screen's layout to its fields and routes taps on its two layer tabs
 * to the screen. A constructor looks up each view by id and stores it in the target activity, and
 * `unbind()` later reverses every assignment and detaches both tap listeners. `unbind()` must be
 * called once at most, after construction, because a second call finds `target` already cleared
 * and throws.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class PhotoSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; it is set to null on the first `unbind()` call,
   * which is how a repeat call is detected.
   */
  private PhotoSelectListActivity target;

  /**
   * Kept only so that `unbind()` can remove the click listener from this view; the same applies to
   * `tvLayer2View`.
   */
  private View tvLayer1View;

  private View tvLayer2View;

  @UiThread
  public PhotoSelectListActivity_ViewBinding(PhotoSelectListActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectListActivity_ViewBinding(final PhotoSelectListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change that drops one of these ids fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.recyclerSelect = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLayer1, "field 'tvLayer1' and method 'onClick'");
    target.tvLayer1 = Utils.castView(view, R.id.tvLayer1, "field 'tvLayer1'", TextView.class);
    tvLayer1View = view;
    // A debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so rapid double taps reach `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLayer2, "field 'tvLayer2' and method 'onClick'");
    target.tvLayer2 = Utils.castView(view, R.id.tvLayer2, "field 'tvLayer2'", TextView.class);
    tvLayer2View = view;
    // Both layer tabs share the activity's single `onClick`, which must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvConfirm = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.recyclerSelect = null;
    target.tvLayer1 = null;
    target.tvLayer2 = null;

    // Detaching the listeners keeps the anonymous listeners, which hold the activity, from
    // outliving the binding.
    tvLayer1View.setOnClickListener(null);
    tvLayer1View = null;
    tvLayer2View.setOnClickListener(null);
    tvLayer2View = null;
  }
}
