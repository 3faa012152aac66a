/*
 * Drops clicks that come within MIN_CLICK_DELAY_TIME milliseconds of the last accepted one, and
 * subclasses handle accepted clicks in onNoDoubleClick.
 */
package com.welnerix.appraisal_assistant.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The check is strict, so a click exactly 1000 ms later is dropped; the first click always
        // passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
