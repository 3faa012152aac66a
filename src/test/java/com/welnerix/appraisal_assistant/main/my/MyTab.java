package com.welnerix.appraisal_assistant.main.my;

import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;

/** The "mine" tab as a person uses it: open the tab, wait for the profile, tap an entry. */
public final class MyTab {

    private MyTab() {
    }

    /** Opens the tab and waits until the profile header shows the user's name. */
    public static void open(MainActivity main) {
        main.findViewById(R.id.rbMine).performClick();
        assertTrue("the profile did not load", waitFor(() -> {
            TextView name = main.findViewById(R.id.tvNickName);
            return name != null && name.getText().length() > 0;
        }, 30000));
    }

    /** Taps the entry with the given id on the tab and returns the screen it starts. */
    public static Activity tap(MainActivity main, int id) {
        open(main);
        click(main.findViewById(id));
        Activity next = waitForStarted(main, 5000);
        assertNotNull("nothing started from the tab", next);
        return next;
    }

    /** Taps a view once queued work has run (ButterKnife drops a second tap within one frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** True when a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
