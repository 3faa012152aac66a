/*
 * Butter Knife binding for MyPayActivity: the constructor finds each annotated view in the root
 * view, casts it and assigns it to the activity's field. It also wires ivEye and tvRead to
 * onViewClicked. unbind() reverses all of this, nulling every field and detaching both click
 * listeners.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;

public class MyPayActivity_ViewBinding implements Unbinder {
  private MyPayActivity target;

  private View viewIvEye;

  private View viewTvRead;

  @UiThread
  public MyPayActivity_ViewBinding(MyPayActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayActivity_ViewBinding(final MyPayActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // ivEye needs both a field and a click handler. It is therefore found as a plain View, then
    // cast, and the reference is kept in viewIvEye for unbind().
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so a quick double tap toggles the eye once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // bar0View is declared as a plain View, so it needs no cast.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    // tvRead follows the same find, cast and keep steps as ivEye, so its listener can also be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tvRead, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tvRead, "field 'tvRead'", TextView.class);
    viewTvRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAmountTime = Utils.findRequiredViewAsType(source, R.id.tv_amount_time, "field 'tvAmountTime'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayActivity target = this.target;
    // A second unbind() throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.tvAmount = null;
    target.ivEye = null;
    target.mRecyclerView = null;
    target.bar0View = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.llButton = null;
    target.tvRead = null;
    target.tvAmountTime = null;
    target.llBottom = null;

    // Listeners are detached through the saved views, since the activity's fields have just been
    // nulled.
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewTvRead.setOnClickListener(null);
    viewTvRead = null;
  }
}
