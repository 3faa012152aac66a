package com.welnerix.appraisal_assistant.weight.floatball.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Looks up the float ball's icons by name.
 */
public class BackGroudSeletor {

    /**
     * The drawable resource of that name, or null if the app has none.
     */
    public static Drawable getdrawble(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, id);
    }
}
