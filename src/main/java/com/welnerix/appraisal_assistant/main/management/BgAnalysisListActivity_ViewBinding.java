/*
 * Binds the list screen's title bar views and its RecyclerView into the activity's fields by id,
 * and nulls them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set first.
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

public class BgAnalysisListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private BgAnalysisListActivity target;

    @UiThread
    public BgAnalysisListActivity_ViewBinding(BgAnalysisListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BgAnalysisListActivity_ViewBinding(BgAnalysisListActivity target, View source) {
        this.target = target;

        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // The field name differs from the id: mRecyclerView is bound from recycler_list, so
        // renaming either side must keep this pairing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BgAnalysisListActivity target = this.target;
        // A second unbind throws instead of silently clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitle = null;
        target.mTvTitle = null;
        target.llTitle = null;
        target.mTvConfirm = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
