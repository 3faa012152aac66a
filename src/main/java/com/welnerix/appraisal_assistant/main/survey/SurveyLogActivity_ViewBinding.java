/*
 * Binds a SurveyLogActivity to its layout: the constructor finds four required views by id and
 * stores them in the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class SurveyLogActivity_ViewBinding implements Unbinder {
  private SurveyLogActivity target;

  @UiThread
  public SurveyLogActivity_ViewBinding(SurveyLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyLogActivity_ViewBinding(SurveyLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class, and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyLogActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvConfirm = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
  }
}
