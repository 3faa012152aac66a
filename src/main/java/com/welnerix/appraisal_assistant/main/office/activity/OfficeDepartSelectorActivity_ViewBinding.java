/*
 * Connects OfficeDepartSelectorActivity's view fields to the views of its window and sends clicks
 * on three of them to the activity's single onViewClicked handler. The constructor looks up each
 * id, casts it to the field's type and writes it straight into the activity's package-visible
 * fields, so the ids and types here must match the layout. The three clickable views are also kept
 * here so unbind can detach their listeners; unbind then clears every field and can run only once.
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

public class OfficeDepartSelectorActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is also how a second unbind is detected.
   */
  private OfficeDepartSelectorActivity target;

  /**
   * The same objects as the matching activity fields, kept only so unbind can remove their
   * listeners after those fields are cleared.
   */
  private View mTvConfirmClick;
  private View btnConfirmClick;
  private View rlBottomClick;

  @UiThread
  public OfficeDepartSelectorActivity_ViewBinding(OfficeDepartSelectorActivity activity) {
    // Searches from the window's decor view, so any id in the whole window can be found; the
    // layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OfficeDepartSelectorActivity_ViewBinding(final OfficeDepartSelectorActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    View view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmClick = view;
    // The debouncing listener drops a click that comes before the previous click's reset has run,
    // so a fast double tap calls onViewClicked once; the handler gets the tapped view and must
    // tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // No type is given, so the field stays a plain View and no cast check is made.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The layout must use ztextviewlib's MarqueeTextView here; a plain TextView would fail this
    // cast.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The whole bottom RelativeLayout is clickable and shares the handler of the two confirm
    // views.
    view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeDepartSelectorActivity target = this.target;
    // Reading then nulling target makes unbind one-shot: a later call throws.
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
    target.searchBg = null;
    target.ivSearchClose = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    mTvConfirmClick.setOnClickListener(null);
    mTvConfirmClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
    rlBottomClick.setOnClickListener(null);
    rlBottomClick = null;
  }
}
