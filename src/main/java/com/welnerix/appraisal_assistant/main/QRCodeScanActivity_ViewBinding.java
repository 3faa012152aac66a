/*
 * Wires QRCodeScanActivity's scanner preview, viewfinder, title bar views and two buttons from its
 * layout into the activity's fields. Both buttons get debouncing click listeners that forward to
 * the same onViewClicked method, which must tell the two apart by the view it receives. The button
 * views are also kept in this object so that unbind can detach their listeners and null every
 * field, after which the binding cannot be used again.
 */
package com.welnerix.appraisal_assistant.main;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.barcode.ViewfinderView;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  /**
   * Kept only so that unbind can remove the listener from the album button.
   */
  private View view7f090085;

  private View view7f090094;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    View view;
    // The cast is split from the lookup because the raw view is also needed for the listener and
    // for the stored field.
    view = Utils.findRequiredView(source, R.id.btnAlbum, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(view, R.id.btnAlbum, "field 'btnAlbum'", Button.class);
    view7f090085 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenLight, "field 'btnOpenLight' and method 'onViewClicked'");
    target.btnOpenLight = Utils.castView(view, R.id.btnOpenLight, "field 'btnOpenLight'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.viewfinderView = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.btnAlbum = null;
    target.btnOpenLight = null;

    // Detaching the listeners drops their references to the activity, so the cleared views no
    // longer hold it.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
