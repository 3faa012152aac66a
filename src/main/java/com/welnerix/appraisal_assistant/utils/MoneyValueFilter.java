/*
 * Restricts typed text to an unsigned decimal amount. DigitsKeyListener filters the insertion
 * first. After that, a leading dot becomes "0.", anything but a dot after a lone "0" is refused,
 * and the fraction is capped at digits places. The cap is two unless setDigits changes it, and
 * setDigits returns this for chaining.
 */
package com.welnerix.appraisal_assistant.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 先用super的filter方法进行过滤
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // When the parent filter changed the input, the checks below measure its output instead.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;

        // 如果要删除，什么也不用做
        if (len == 0) {
            return source;
        }

        // 如果在开头输入小数点，补上0
        if (source.toString().equals(".")) {
            if (dstart == 0) {
                return "0.";
            }
        }
        // 如果输入的不是小数点且原字符串只有0，输入为空
        if (!source.toString().equals(".")) {
            if (dest.toString().equals("0")) {
                return "";
            }
        }
        // 下面再看原字符串中如果有小数点，小数部分的长度是不是大于需要保留的小数位数
        int dlen = dest.length();
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') { // 有小数点的话
                // The edit lands after an existing dot. With dest "12.3" and one digit typed, 1 +
                // 1 = 2 passes, but with "12.34" the count is 3 and the input is refused.
                return dlen - (i + 1) + len > digits ? "" : new SpannableStringBuilder(source, start, end);
            }
        }

        // 输入内容中含小数点时，检查小数位数
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // Counts the digits that would follow the new dot. Typing "." at position 1 of
                // "1234" gives 3 + 0 = 3, which is over 2, so it is refused.
                int v = (dlen - dend) + (end - (i + 1));
                if (v > digits)
                    return "";
                break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
