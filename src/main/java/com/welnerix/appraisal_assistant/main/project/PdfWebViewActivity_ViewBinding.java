/*
 * Ties the five view fields of PdfWebViewActivity to views in its layout through ButterKnife's
 * Unbinder, and clears them on unbind. The one-argument constructor searches the window's decor
 * view; the two-argument one searches any given root. Each lookup needs the id to exist with the
 * stated type.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.zjy.pdfview.PdfView;

public class PdfWebViewActivity_ViewBinding implements Unbinder {
  private PdfWebViewActivity target;

  @UiThread
  public PdfWebViewActivity_ViewBinding(PdfWebViewActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfWebViewActivity_ViewBinding(PdfWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PdfView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfWebViewActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields on a stale target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.pdfView = null;
  }
}
