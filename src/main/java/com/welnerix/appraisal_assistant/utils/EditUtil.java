/*
 * Installs two input filters on an EditText. The first strips any character in a fixed set of
 * ASCII and full-width punctuation; the second caps the length.
 */
package com.welnerix.appraisal_assistant.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入框限制
 */
public class EditUtil {

    /**
     * Each typed character is matched alone against this character class. Letters, digits, spaces,
     * '-', '_' and the ASCII double quote are not in it, so they pass.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

    /**
     * Blocks special characters and limits the text to maxLength characters.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter special = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!SPECIAL.matcher(String.valueOf(c)).matches()) {
                        sb.append(c);
                    }
                }
                // Returning null keeps the input as typed; otherwise only the kept characters go
                // in. For example, pasting "a@b" inserts "ab".
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        // setFilters replaces any filters already on the field. The special-character filter runs
        // first, so the length cap counts only the characters it kept.
        editText.setFilters(new InputFilter[]{special, new InputFilter.LengthFilter(maxLength)});
    }
}
