/*
 * Fills the SurveySearchKeywordFragment view fields from a root view that the caller passes in.
 * Each field is looked up by id and cast to its declared type, and a missing or mismatched view
 * throws at once. Some ids differ from their field names, for example iv_filtrate for ivFiltrate
 * and main_floating_action_btn for mFloatingActionButton. No click listeners are attached, so
 * unbind only clears the fields and the fragment must handle taps itself.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SurveySearchKeywordFragment_ViewBinding implements Unbinder {
    private SurveySearchKeywordFragment target;

    @UiThread
    public SurveySearchKeywordFragment_ViewBinding(SurveySearchKeywordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view is not the requested class, so layout changes must keep these ids and types.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
        target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
        target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
        target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
        target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveySearchKeywordFragment target = this.target;
        // Guards against calling unbind twice: the first call nulls target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so fragment code that runs after the view is torn
        // down must not touch them.
        target.mRecyclerView = null;
        target.mSmartRefresh = null;
        target.mSmartRefreshHead = null;
        target.tvKeyword = null;
        target.searchBg = null;
        target.ivSearchClose = null;
        target.ivSort = null;
        target.ivFiltrate = null;
        target.mFloatingActionButton = null;
    }
}
