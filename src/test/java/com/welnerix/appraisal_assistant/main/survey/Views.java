package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding what a screen shows, for the survey tests. */
public final class Views {
    private Views() {
    }

    /** The first TextView under root whose text contains the given text; null if none. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int k = 0; k < g.getChildCount(); k++) {
                TextView t = text(g.getChildAt(k), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    /** The nearest ancestor of the view showing the text that holds a view with the given id. */
    public static View near(View root, String text, int id) {
        View v = text(root, text);
        while (v != null && v.findViewById(id) == null) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? null : v.findViewById(id);
    }
}
