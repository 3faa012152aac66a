package com.welnerix.appraisal_assistant.utils.share;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for shown amounts.
 */
public class LocationUtil {

    /**
     * The value with two decimals, rounded half up: 1234.5 gives "1234.50".
     */
    public static String retain2(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
