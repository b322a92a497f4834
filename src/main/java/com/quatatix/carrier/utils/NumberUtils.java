/*
 * Number formatting for amounts and percentages.
 */
package com.quatatix.carrier.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * @return the number with exactly scale decimals, e.g. (12.5, 2) gives "12.50"
     */
    public static String getStringNumber(double number, int scale) {
        return new BigDecimal(String.valueOf(number)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * @return the number in the text, 0 for empty or unreadable text
     */
    public static double parseDoubleNumber(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * @return a fraction as a whole percentage, e.g. 0.5 gives "50%"
     */
    public static String getStringPercent(double fraction) {
        return (int) (fraction * 100) + "%";
    }
}
