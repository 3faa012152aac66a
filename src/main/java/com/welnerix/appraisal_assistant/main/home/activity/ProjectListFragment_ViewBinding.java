/*
 * Binds the views of a ProjectListFragment layout into that fragment's fields and later clears
 * them. The constructor looks up each view by id in the given root and stores it on the fragment.
 * unbind nulls the same fields and the stored fragment, so it can run at most once per binding.
 * The fields hold valid views only between the two calls.
 */
package com.welnerix.appraisal_assistant.main.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; it is null after unbind, which is how a second unbind call
     * is detected.
     */
    private ProjectListFragment target;

    /**
     * Runs on the UI thread, with source as the inflated root that must contain every listed id.
     */
    @UiThread
    public ProjectListFragment_ViewBinding(ProjectListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class; the quoted field text names the field in that
        // message.
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
        target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
        target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
        target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
        target.linVerticalScreen = Utils.findRequiredViewAsType(source, R.id.linVerticalScreen, "field 'linVerticalScreen'", LinearLayout.class);
        target.linHorizontalScreen = Utils.findRequiredViewAsType(source, R.id.linHorizontalScreen, "field 'linHorizontalScreen'", LinearLayout.class);
        target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
        target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewContent, "field 'mRecyclerViewContent'", RecyclerView.class);
        target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
        target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLeft, "field 'mRecyclerViewLeft'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectListFragment target = this.target;
        // A second unbind fails fast here instead of silently clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the fragment outlive its view hierarchy without
        // holding on to the old views.
        target.ivSort = null;
        target.ivFiltrate = null;
        target.mRecyclerView = null;
        target.mSmartRefresh = null;
        target.mSmartRefreshHead = null;
        target.tvKeyword = null;
        target.searchBg = null;
        target.ivSearchClose = null;
        target.linVerticalScreen = null;
        target.linHorizontalScreen = null;
        target.ivCustom = null;
        target.mRecyclerViewContent = null;
        target.mFloatingActionButton = null;
        target.mRecyclerViewLeft = null;
    }
}
