/*
 * Connects PoiResultFragment's recyclerView field to the R.id.recyclerView view under the given
 * root when constructed, and sets it back to null in unbind.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

/**
 * Binds the one list of a points-of-interest page; there are no click handlers.
 */
public class PoiResultFragment_ViewBinding implements Unbinder {
    private PoiResultFragment target;

    @UiThread
    public PoiResultFragment_ViewBinding(PoiResultFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at once, naming the field, if the view is
        // absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoiResultFragment target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
