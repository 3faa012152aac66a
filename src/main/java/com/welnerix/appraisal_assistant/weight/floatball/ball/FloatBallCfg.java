package com.welnerix.appraisal_assistant.weight.floatball.ball;

import android.graphics.drawable.Drawable;

/**
 * Look and start place of the float ball: its size in pixels, its icon and the screen side it
 * starts on.
 */
public class FloatBallCfg {

    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        mSize = size;
        mIcon = icon;
        mGravity = gravity;
    }

    public enum Gravity {
        /** Left edge, half way down. */
        LEFT_CENTER
    }
}
