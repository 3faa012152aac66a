/*
 * Binds MessageListActivity's annotated fields to views looked up by id in a source view tree, and
 * routes ivBack clicks to onViewClicked. unbind reverses all of this by nulling the fields and
 * removing the click listener.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    private View ivBackView;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can detach the click listener after the target's fields are nulled.
        ivBackView = view;
        // ButterKnife's debouncing listener drops rapid repeated taps before forwarding the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", MultiLineRadioGroup.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.radioCount0 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum0, "field 'radioCount0'", TextView.class);
        target.radioCount1 = Utils.findRequiredViewAsType(source, R.id.tvRadioNum1, "field 'radioCount1'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        // A second unbind throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.radio0 = null;
        target.radio1 = null;
        target.buttonRg = null;
        target.layTop = null;
        target.viewpager = null;
        target.bar0View = null;
        target.radioCount0 = null;
        target.radioCount1 = null;
        target.tvSend = null;

        // Removing the listener stops the view from holding a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
