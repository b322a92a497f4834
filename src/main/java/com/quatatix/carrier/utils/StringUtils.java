/*
 * String helpers for display.
 */
package com.quatatix.carrier.utils;

public class StringUtils {

    /**
     * @return the card number with all but its last four digits hidden, e.g. "**** **** **** 3445"
     */
    public static String hideBankCard(String bankCard) {
        return "**** **** **** " + bankCard.substring(bankCard.length() - 4);
    }
}
