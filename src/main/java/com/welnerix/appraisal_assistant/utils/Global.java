/*
 * Converts dp to whole pixels with the system display density, rounding to the nearest value.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.res.Resources;

/**
 * 全局尺寸换算
 */
public class Global {

    public static int dip2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
