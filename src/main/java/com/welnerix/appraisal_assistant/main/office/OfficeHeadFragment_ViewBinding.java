/*
 * Connects an OfficeHeadFragment to its layout. The constructor finds seven required views by ID
 * and stores them on the fragment. It also gives tvCategory a debounced click listener that calls
 * the fragment's onViewClicked. unbind clears those fields and removes the listener; it may run
 * once, and a second call throws an IllegalStateException.
 */
package com.welnerix.appraisal_assistant.main.office;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class OfficeHeadFragment_ViewBinding implements Unbinder {
    private OfficeHeadFragment target;

    /**
     * Keeps the tvCategory view so unbind can remove its listener.
     */
    private View view7f09070a;

    @UiThread
    public OfficeHeadFragment_ViewBinding(final OfficeHeadFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        view7f09070a = view;
        // A click that arrives while an earlier click is still being handled is dropped before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllDays = Utils.findRequiredViewAsType(source, R.id.tvAllDays, "field 'tvAllDays'", TextView.class);
        target.tvCQDays = Utils.findRequiredViewAsType(source, R.id.tvCQDays, "field 'tvCQDays'", TextView.class);
        target.tvCDDays = Utils.findRequiredViewAsType(source, R.id.tvCDDays, "field 'tvCDDays'", TextView.class);
        target.tvZTDays = Utils.findRequiredViewAsType(source, R.id.tvZTDays, "field 'tvZTDays'", TextView.class);
        target.tvQJDays = Utils.findRequiredViewAsType(source, R.id.tvQJDays, "field 'tvQJDays'", TextView.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.llCard, "field 'llCard'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeHeadFragment target = this.target;
        // A null target means unbind already ran, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategory = null;
        target.tvAllDays = null;
        target.tvCQDays = null;
        target.tvCDDays = null;
        target.tvZTDays = null;
        target.tvQJDays = null;
        target.llCard = null;

        // Removing the listener drops its reference to the fragment held by the view.
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
    }
}
