/*
 * Limits an amount field to digits with at most one decimal point and two decimal places, refuses
 * a leading point and further digits after a lone "0", and caps the value at Integer.MAX_VALUE.
 */
package com.quatatix.carrier.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额校验
 */
public class CashierInputFilter implements InputFilter {

    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (source.toString().contains(POINTER)) {
                    return "";
                }
                // Measures from the point to the cursor end: with "12.3" and the cursor at 4,
                // length is 2 and a digit is accepted; with "12.34" at 5 it is 3 and the insertion
                // is dropped.
                int index = destText.indexOf(POINTER);
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) {
                return "";
            } else if ((!POINTER.equals(source.toString())) && ZERO.equals(destText)) {
                return "";
            }
        }
        // Parses as though the new text were appended to the end of dest, whatever the cursor
        // position.
        double num = Double.parseDouble(destText + sourceText);
        if (num > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }

}
