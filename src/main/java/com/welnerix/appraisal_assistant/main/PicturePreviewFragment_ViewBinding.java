/*
 * Connects the fragment's zoomView field to the PhotoView with id zoom_view inside the given root
 * view. findRequiredViewAsType fails if that view is missing or of another type. unbind clears the
 * field again.
 */
package com.welnerix.appraisal_assistant.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.photoview.PhotoView;

public class PicturePreviewFragment_ViewBinding implements Unbinder {
  private PicturePreviewFragment target;

  @UiThread
  public PicturePreviewFragment_ViewBinding(PicturePreviewFragment target, View source) {
    this.target = target;

    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'zoomView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePreviewFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomView = null;
  }
}
