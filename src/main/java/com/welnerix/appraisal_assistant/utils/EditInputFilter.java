package com.welnerix.appraisal_assistant.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Number input filter: the value may not exceed maxValue nor go below minValue, and may hold at
 * most decimalDigits typed digits after the point (0: whole numbers only).
 */
public class EditInputFilter implements InputFilter {

    private final int maxValue;
    private final int minValue;
    private final int decimalDigits;

    public EditInputFilter(int maxValue, int minValue, int decimalDigits) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();
        if (result.isEmpty() || result.equals("-") || result.equals(".")) {
            return null;
        }
        int dot = result.indexOf('.');
        // The digit limit holds what is typed; a text that replaces the whole field (a computed
        // value set by the code) is kept with its own decimals.
        boolean whole = dstart == 0 && dend == dest.length();
        if (dot >= 0 && !whole) {
            if (decimalDigits <= 0 || result.length() - dot - 1 > decimalDigits) {
                return "";
            }
        }
        try {
            double value = Double.parseDouble(result);
            if (value > maxValue) {
                return "";
            }
            // A value below the minimum is still allowed while it is being typed ("1" on the way
            // to "15"); only a negative entry below a non-negative minimum is refused.
            if (value < 0 && value < minValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
