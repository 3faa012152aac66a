/*
 * Binds the toolbar, confirm text, title image, title text and photo list of a ScenePhotosActivity
 * layout into the activity's fields by id, and clears them again on unbind. The one-argument
 * constructor searches from the window's decor view. unbind may run only once per binding.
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
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class ScenePhotosActivity_ViewBinding implements Unbinder {
  private ScenePhotosActivity target;

  @UiThread
  public ScenePhotosActivity_ViewBinding(ScenePhotosActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content can
    // be found by id from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenePhotosActivity_ViewBinding(ScenePhotosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted string names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenePhotosActivity target = this.target;
    // The first unbind nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvConfirm = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.recycler_list = null;
  }
}
