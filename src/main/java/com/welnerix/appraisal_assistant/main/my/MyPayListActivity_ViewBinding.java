/*
 * Connects MyPayListActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under the given root view and stores the view in the matching field
 * of the activity. unbind sets all of those fields back to null. unbind may run only once per
 * binding, and after it the activity's views cannot be reached through these fields.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.ImageButton;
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

public class MyPayListActivity_ViewBinding implements Unbinder {
    private MyPayListActivity target;

    @UiThread
    public MyPayListActivity_ViewBinding(MyPayListActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole content the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPayListActivity_ViewBinding(MyPayListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under the root or the view is not of the
        // requested class; the quoted field name goes into that message.
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPayListActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitle = null;
        target.mTvTitle = null;
        target.ibSearch = null;
        target.ibAdd = null;
        target.ibHome = null;
        target.mTvConfirm = null;
        target.mToolbar = null;
        target.mLayTitle = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
    }
}
