/*
 * Input checks.
 */
package com.quatatix.carrier.utils;

public class ValidatorUtils {

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
