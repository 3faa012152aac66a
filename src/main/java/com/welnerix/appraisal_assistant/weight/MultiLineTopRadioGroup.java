/*
 * RadioGroup whose radio buttons may sit one level down inside child layouts, which the base
 * RadioGroup does not link together. Each button found when a child layout is added gets a click
 * handler. That handler checks the button, unchecks every other button through checkRadioButton,
 * stores its id and calls mOnCheckedChangeListener.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class MultiLineTopRadioGroup extends RadioGroup {


    /**
     * Only this field hears clicks on nested buttons, so it has to be assigned directly.
     */
    public OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Stays -1 until a nested button is clicked; getCheckedRadioButtonId returns this value and
     * ignores the base group's own state.
     */
    private int mCheckId = -1;


    public MultiLineTopRadioGroup(Context context) {
        super(context);
    }

    public MultiLineTopRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only buttons already inside a child layout when it is added get a handler. Buttons put into
     * that layout later get none, and direct RadioButton children are left to the base RadioGroup.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) child;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                if (view instanceof RadioButton) {
                    final RadioButton button = (RadioButton) view;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            button.setChecked(true);
                            checkRadioButton(button);
                            mCheckId = button.getId();
                            if (mOnCheckedChangeListener != null) {
                                mOnCheckedChangeListener.onCheckedChanged(MultiLineTopRadioGroup.this, button.getId());
                            }
                        }
                    });
                }
            }
        }
        super.addView(child, index, params);
    }

    @Override
    public int getCheckedRadioButtonId() {
        return mCheckId;
    }

    /**
     * Unchecks every other radio button that is a direct child, or a direct child of a
     * LinearLayout or RelativeLayout child. Buttons nested deeper, or inside other layout types,
     * keep their state.
     */
    private void checkRadioButton(RadioButton checkedRadioButton) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            if (view instanceof RadioButton) {
                final RadioButton button = (RadioButton) view;
                if (button != checkedRadioButton) {
                    button.setChecked(false);
                }
            } else if (view instanceof LinearLayout) {
                LinearLayout group = (LinearLayout) view;
                int childCount = group.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childAt = group.getChildAt(j);
                    if (childAt instanceof RadioButton) {
                        final RadioButton button = (RadioButton) childAt;
                        if (button != checkedRadioButton) {
                            button.setChecked(false);
                        }
                    }
                }
            } else if (view instanceof RelativeLayout) {
                RelativeLayout group = (RelativeLayout) view;
                int childCount = group.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childAt = group.getChildAt(j);
                    if (childAt instanceof RadioButton) {
                        final RadioButton button = (RadioButton) childAt;
                        if (button != checkedRadioButton) {
                            button.setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
