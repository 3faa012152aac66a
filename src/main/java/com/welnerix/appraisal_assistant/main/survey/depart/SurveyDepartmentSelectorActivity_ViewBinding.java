/*
 * Wires a SurveyDepartmentSelectorActivity to its layout. The constructor looks up each required
 * view by resource id under a root view and stores it in the matching field of the activity. For
 * mTvConfirm, btnConfirm and rlBottom it also attaches a debouncing click listener that forwards
 * to the activity's single onViewClicked. Those three views are also kept in this object, because
 * unbind first nulls the activity's fields and then needs its own references to detach the
 * listeners. Call the constructor once and unbind at most once; a second unbind throws.
 */
package com.welnerix.appraisal_assistant.main.survey.depart;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;

public class SurveyDepartmentSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here is how unbind recognizes that the bindings were already
   * cleared.
   */
  private SurveyDepartmentSelectorActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after target.mTvConfirm has been
   * nulled.
   */
  private View mTvConfirmClickedView;

  /**
   * Same role as mTvConfirmClickedView: this field serves btnConfirm, and the one below serves
   * rlBottom.
   */
  private View btnConfirmClickedView;

  private View rlBottomClickedView;

  @UiThread
  public SurveyDepartmentSelectorActivity_ViewBinding(SurveyDepartmentSelectorActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window. The layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyDepartmentSelectorActivity_ViewBinding(final SurveyDepartmentSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent under source or the
    // view is not of the given class. The quoted text names the field in that error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    // Looking up and casting in two steps keeps the raw view at hand for the field, the stored
    // reference and the click listener.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmClickedView = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All three bound views share this one handler, so the activity
        // must tell them apart from it.
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // bar0View is bound as a plain View, so no type is checked for it.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    SurveyDepartmentSelectorActivity target = this.target;
    // Checked before any field is touched, so a repeated unbind changes nothing and only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not held past
    // this binding.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.mRecyclerView = null;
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

    // Listeners are detached through the references stored by the constructor, because the
    // activity's own fields were nulled just above.
    mTvConfirmClickedView.setOnClickListener(null);
    mTvConfirmClickedView = null;
    btnConfirmClickedView.setOnClickListener(null);
    btnConfirmClickedView = null;
    rlBottomClickedView.setOnClickListener(null);
    rlBottomClickedView = null;
  }
}
