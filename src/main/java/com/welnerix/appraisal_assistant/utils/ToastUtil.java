/*
 * Shows toasts through the context from App.getContext(), so callers need no Activity.
 */
package com.welnerix.appraisal_assistant.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.welnerix.appraisal_assistant.App;

/**
 * Toasts shown through the application context, so they work from presenters too.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // A null or empty message, or no application context, shows nothing rather than failing.
        if (TextUtils.isEmpty(msg) || App.getContext() == null) {
            return;
        }
        Toast.makeText(App.getContext(), msg, duration).show();
    }
}
