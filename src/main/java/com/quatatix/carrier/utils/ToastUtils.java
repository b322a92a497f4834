/*
 * Short and long toasts.
 */
package com.quatatix.carrier.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Toast.makeText needs a thread with a Looper, so call these from the main thread.
     */
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
