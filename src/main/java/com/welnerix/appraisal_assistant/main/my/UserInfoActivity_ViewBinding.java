/*
 * Connects UserInfoActivity to its layout. The two-argument constructor looks up each view by id
 * under a source view and stores it in the activity's fields. For seven views it also installs a
 * DebouncingOnClickListener that forwards clicks to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view is set. The clicked views are kept in fields so that unbind can detach their
 * listeners; unbind nulls every reference and may run only once.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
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
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;

/**
 * Holds the target only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; each of the seven view
   * fields below pairs with exactly one listener.
   */
  private View view7f0905bb;

  private View view7f0905c8;

  private View view7f0905b3;

  private View view7f0905d5;

  private View view7f0905ce;

  private View view7f0905c7;

  /**
   * Holds the tv_pc text view, the only clickable target here that is not a RelativeLayout row.
   */
  private View view7f09085f;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Delegates with the decor view, so lookups search the whole window hierarchy; before
    // setContentView none of the ids exist and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException, quoting the description string, when
    // the id is missing or the view has another type, so removing or retyping any of these ids
    // breaks the activity as soon as binding runs.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.mCharAvatarView = Utils.findRequiredViewAsType(source, R.id.mCharAvatarView, "field 'mCharAvatarView'", CharAvatarView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    // Views that get a click handler are first found untyped so that one reference serves both the
    // cast field and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rlHeadImage, "field 'rlHeadImage' and method 'onViewClicked'");
    target.rlHeadImage = Utils.castView(view, R.id.rlHeadImage, "field 'rlHeadImage'", RelativeLayout.class);
    view7f0905bb = view;
    // The debouncing listener ignores a repeat click fired in quick succession after the first, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked, so the activity has to tell them apart
        // by the id of the view passed in.
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rlUserName, "field 'rlUserName'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_android_code = Utils.findRequiredViewAsType(source, R.id.tv_android_code, "field 'tv_android_code'", TextView.class);
    target.tv_communication_time = Utils.findRequiredViewAsType(source, R.id.tv_communication_time, "field 'tv_communication_time'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type under bar_0_view is accepted.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The layout must declare this exact MarqueeTextView class under tvMessage, or the cast
    // throws.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tvWeixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlWeixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rlWeixin, "field 'rlWeixin'", RelativeLayout.class);
    view7f0905d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rlSign, "field 'rlSign'", RelativeLayout.class);
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPassword, "field 'rlPassword' and method 'onViewClicked'");
    target.rlPassword = Utils.castView(view, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUpdateSign = Utils.findRequiredViewAsType(source, R.id.llUpdateSign, "field 'llUpdateSign'", LinearLayout.class);
    target.llUpdatePassword = Utils.findRequiredViewAsType(source, R.id.llUpdatePassword, "field 'llUpdatePassword'", LinearLayout.class);
    target.lin_dept = Utils.findRequiredViewAsType(source, R.id.lin_dept, "field 'lin_dept'", LinearLayout.class);
    target.rl_pc = Utils.findRequiredViewAsType(source, R.id.rl_pc, "field 'rl_pc'", RelativeLayout.class);
    target.tv_code_name = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tv_code_name'", TextView.class);
    // The field name tvClearPc differs from the id tv_pc, so the lookup uses R.id.tv_pc while the
    // error text names the field.
    view = Utils.findRequiredView(source, R.id.tv_pc, "field 'tvClearPc' and method 'onViewClicked'");
    target.tvClearPc = Utils.castView(view, R.id.tv_pc, "field 'tvClearPc'", TextView.class);
    view7f09085f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBm = Utils.findRequiredViewAsType(source, R.id.rvBm, "field 'rvBm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field so the remaining lines can still reach
    // the activity.
    UserInfoActivity target = this.target;
    // A second unbind finds target null and throws, so a double release shows up instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the activity object outlives its
    // layout.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.image = null;
    target.mCharAvatarView = null;
    target.imgRight = null;
    target.rlHeadImage = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.tvName = null;
    target.tv_android_code = null;
    target.tv_communication_time = null;
    target.tv_last_time = null;
    target.rlName = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.bar0View = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.llButton = null;
    target.tvWeixin = null;
    target.rlWeixin = null;
    target.tvSign = null;
    target.tv_version = null;
    target.rlSign = null;
    target.rlPassword = null;
    target.llUpdateSign = null;
    target.llUpdatePassword = null;
    target.lin_dept = null;
    target.rl_pc = null;
    target.tv_code_name = null;
    target.tvClearPc = null;
    target.rvBm = null;

    // Listeners are removed because each anonymous listener captures target; a view that outlived
    // unbind would otherwise keep calling onViewClicked on the released activity.
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f09085f.setOnClickListener(null);
    view7f09085f = null;
  }
}
