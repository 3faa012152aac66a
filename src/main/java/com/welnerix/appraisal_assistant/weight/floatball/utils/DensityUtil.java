/*
 * Converts between pixels and dp or sp using the display metrics. Each method rounds the scaled
 * value by adding 0.5 before the int cast truncates it.
 */
package com.welnerix.appraisal_assistant.weight.floatball.utils;

import android.content.Context;

public class DensityUtil {


    /**
     * The factor is the display density. For example, at a density of 1.75, 10 dp gives 18 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reverses dip2px: at density 2.0, 25 px gives 12.5 + 0.5, so 13 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从sp 的单位 转成为px
     */
    public static int sp2px(Context context, float spValue) {
        // This uses the bucketed scale from findScale, whereas px2sp divides by the raw
        // scaledDensity.
        final float scale = getScale(context);
        return (int) (spValue * scale + 0.5f);
    }

    private static float getScale(Context context) {
        return findScale(context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Rounds scaledDensity up to 1, 1.5, 2 or 3 and leaves values above 3 unchanged. For example,
     * 1.3 gives 1.5, 2.5 gives 3 and 0.85 gives 1.
     */
    private static float findScale(float scaledDensity) {
        float scale;
        if (scaledDensity <= 1.0f) {
            scale = 1.0f;
        } else if (scaledDensity <= 1.5) {
            scale = 1.5f;
        } else if (scaledDensity <= 2.0f) {
            scale = 2.0f;
        } else if (scaledDensity <= 3.0f) {
            scale = 3.0f;
        } else {
            scale = scaledDensity;
        }
        return scale;
    }
}
