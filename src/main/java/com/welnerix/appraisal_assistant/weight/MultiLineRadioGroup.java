package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons may sit inside nested layouts (for example a button with a count
 * badge in a RelativeLayout, several rows of buttons). Clicking a button checks it, unchecks all
 * the others of the group and reports it through mOnCheckedChangeListener; clicking the checked
 * button again within a short time reports a double tap through mOnDoubleListener.
 */
public class MultiLineRadioGroup extends RadioGroup {

    private static final long DOUBLE_TAP_TIME = 500;

    public OnCheckedChangeListener mOnCheckedChangeListener;
    public OnDoubleListener mOnDoubleListener;
    private int mCheckId = -1;
    private int mLastClickId = -1;
    private long mLastClickTime;

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        wire(child);
        super.addView(child, index, params);
    }

    private void wire(View view) {
        if (view instanceof RadioButton) {
            final RadioButton button = (RadioButton) view;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    boolean isDouble = button.getId() == mLastClickId && now - mLastClickTime < DOUBLE_TAP_TIME;
                    mLastClickId = button.getId();
                    mLastClickTime = now;
                    select(button);
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(MultiLineRadioGroup.this, button.getId());
                    }
                    if (isDouble && mOnDoubleListener != null) {
                        mOnDoubleListener.onDouble(button.getId());
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wire(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id wherever it sits in the group and reports the change.
     */
    @Override
    public void check(int id) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            boolean changed = mCheckId != id;
            select((RadioButton) view);
            if (changed && mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, id);
            }
        } else {
            if (id == -1) {
                uncheckOthers(this, null);
                mCheckId = -1;
            }
            super.check(id);
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        return mCheckId;
    }

    private void select(RadioButton checked) {
        checked.setChecked(true);
        mCheckId = checked.getId();
        uncheckOthers(this, checked);
    }

    private void uncheckOthers(ViewGroup group, RadioButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != checked) {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof ViewGroup) {
                uncheckOthers((ViewGroup) view, checked);
            }
        }
    }

    /**
     * A second tap on the button that is already checked.
     */
    public interface OnDoubleListener {
        void onDouble(int multiLineRadioButtonId);
    }
}
