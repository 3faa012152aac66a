package com.welnerix.appraisal_assistant.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }
    /**
     * min must be integer text. max is parsed as a float and truncated, so "9.9" becomes 9.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Float.valueOf(Float.parseFloat(max)).intValue();
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try
        {
            // The new text is placed at the cursor, replacing any selection, and the resulting
            // text is checked. A value that can still grow into the range is accepted. Returning "" rejects the input.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input) || canReachRange(Math.min(min, max), Math.max(min, max), input))
                return null;
        }
        catch (NumberFormatException nfe) { }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    private boolean canReachRange(int lo, int hi, int c) {
        if (c < 0) return false;
        long low = c, high = c;
        while (low <= hi) {
            if (high >= lo) return true;
            low *= 10;
            high = high * 10 + 9;
        }
        return false;
    }

}
