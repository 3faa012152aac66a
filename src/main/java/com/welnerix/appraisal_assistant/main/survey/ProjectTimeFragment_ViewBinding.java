/*
 * Connects ProjectTimeFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's fields and routes clicks on rl_code to the fragment's
 * onClick. unbind reverses this by nulling those fields and removing the listener. The fragment
 * reaches this class through the Unbinder returned by ButterKnife.bind.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class ProjectTimeFragment_ViewBinding implements Unbinder {
    private ProjectTimeFragment target;

    private View rlCodeView;

    @UiThread
    public ProjectTimeFragment_ViewBinding(final ProjectTimeFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.tvProjectNo = Utils.findRequiredViewAsType(source, R.id.tvProjectNo, "field 'tvProjectNo'", TextView.class);
        target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_code, "field 'rl_code' and method 'onClick'");
        target.rl_code = Utils.castView(view, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
        // The view is kept so that unbind can detach its click listener after the field is nulled.
        rlCodeView = view;
        // ButterKnife's debouncing listener filters clicks arriving in quick succession before
        // calling onClick, which applies its own double-tap timing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProjectTimeFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSwipeRefresh = null;
        target.tvProjectNo = null;
        target.tv_person = null;
        target.tvRemark = null;
        target.rl_code = null;

        rlCodeView.setOnClickListener(null);
        rlCodeView = null;
    }
}
