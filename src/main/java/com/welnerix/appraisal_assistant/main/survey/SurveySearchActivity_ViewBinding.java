/*
 * Connects a SurveySearchActivity to its views. The constructor looks up each annotated field by
 * id in a root view and fails at once if an id is absent or has the wrong type. It routes ivBack
 * clicks to onViewClicked through a debouncing listener. unbind reverses this: it nulls every
 * field, detaches the click listener and can run only once.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.pageNavigationView.NoTouchViewPager;

public class SurveySearchActivity_ViewBinding implements Unbinder {
    private SurveySearchActivity target;

    private View ivBackView;

    @UiThread
    public SurveySearchActivity_ViewBinding(SurveySearchActivity target) {
        // The activity constructor uses the window's decor view as the search root, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SurveySearchActivity_ViewBinding(final SurveySearchActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message if R.id.ivBack is not
        // found.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // This reference is kept separately so unbind can still detach the listener after
        // target.ivBack has been cleared.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoTouchViewPager.class);
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveySearchActivity target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.radio0 = null;
        target.radio1 = null;
        target.buttonRg = null;
        target.layTop = null;
        target.viewpager = null;
        target.bar0View = null;
        target.radio2 = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // detached view no longer keeps the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
