/*
 * Connects GroupAddActivity's view fields to the views with matching ids under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup is required: a missing id or a view of the wrong class throws instead
 * of leaving the field null. unbind may run only once per binder.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;

public class GroupAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; set to null once unbind has run, which marks this binder
   * as used up.
   */
  private GroupAddActivity target;

  @UiThread
  public GroupAddActivity_ViewBinding(GroupAddActivity target) {
    // Searching from the decor view covers the whole window content, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddActivity_ViewBinding(GroupAddActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the view is missing or has
    // another class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.csFZGZ = Utils.findRequiredViewAsType(source, R.id.csFZGZ, "field 'csFZGZ'", CaptionInputSelectView.class);
    target.csFZLX = Utils.findRequiredViewAsType(source, R.id.csFZLX, "field 'csFZLX'", CaptionInputSelectView.class);
    target.csYWLX = Utils.findRequiredViewAsType(source, R.id.csYWLX, "field 'csYWLX'", CaptionInputSelectView.class);
    target.chkJSBG = Utils.findRequiredViewAsType(source, R.id.chkJSBG, "field 'chkJSBG'", CheckBox.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    target.chkZZ = Utils.findRequiredViewAsType(source, R.id.chkZZ, "field 'chkZZ'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddActivity target = this.target;
    // A second unbind call throws here rather than clearing an already cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later access to
    // them will throw a NullPointerException.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvConfirm = null;
    target.csFZGZ = null;
    target.csFZLX = null;
    target.csYWLX = null;
    target.chkJSBG = null;
    target.tvLeftTitle = null;
    target.chkZZ = null;
  }
}
