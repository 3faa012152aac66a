/*
 * Binds the detail screen's view fields by id from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as that root, and unbind nulls
 * every field and may run only once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class MeasuringTemplateDetailActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null here marks the binding as already cleared, which makes a second
     * unbind throw.
     */
    private MeasuringTemplateDetailActivity target;

    @UiThread
    public MeasuringTemplateDetailActivity_ViewBinding(MeasuringTemplateDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeasuringTemplateDetailActivity_ViewBinding(MeasuringTemplateDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when the id is absent or the view is
        // not of the requested class, so the layout must contain all eight ids.
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        // The recycler field is read from recycler_qualification_detail, not from an id matching
        // its name, so a rename of that layout id must be made here too.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_qualification_detail,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh,
                "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasuringTemplateDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call trips the guard above.
        this.target = null;

        target.mIvTitle = null;
        target.mTvTitle = null;
        target.llTitle = null;
        target.mTvConfirm = null;
        target.mToolbar = null;
        target.tvDelete = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
    }

}
