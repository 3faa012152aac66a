/*
 * Binds WebViewActivity's six annotated view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given view.
 * Each lookup throws if the id is absent or the view has another type. unbind sets every field and
 * the stored target to null.
 */
package com.welnerix.appraisal_assistant.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.myprogressbar.NumberProgressBar;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set.
     */
    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'bar'", NumberProgressBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar,"field 'mToolbar'", Toolbar.class);
    }

    /**
     * Works once only; a second call throws IllegalStateException because the first call cleared
     * the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitle = null;
        target.mTvTitle = null;
        target.mTvConfirm = null;
        target.webView = null;
        target.bar = null;
        target.mToolbar = null;
    }
}
