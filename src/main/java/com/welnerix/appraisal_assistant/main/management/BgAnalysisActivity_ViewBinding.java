/*
 * Connects the activity's header and list fields to views from its layout, and clears them again
 * on unbind.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class BgAnalysisActivity_ViewBinding implements Unbinder {
    private BgAnalysisActivity target;

    @UiThread
    public BgAnalysisActivity_ViewBinding(BgAnalysisActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BgAnalysisActivity_ViewBinding(BgAnalysisActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view has a different
        // type, so a layout change fails here at bind time.
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BgAnalysisActivity target = this.target;
        // Clearing target first makes a second unbind call throw, which stops bindings from being
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null drops the activity's references to its views.
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.llTitle = null;
        target.mTvConfirm = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
