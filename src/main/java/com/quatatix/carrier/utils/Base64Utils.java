/*
 * Encodes a string's UTF-8 bytes as URL-safe Base64 on one line without '=' padding, returning
 * null for null or empty input.
 */
package com.quatatix.carrier.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class Base64Utils {

    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        return android.util.Base64.encodeToString(url.getBytes(Charset.forName("UTF-8")), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }


}
