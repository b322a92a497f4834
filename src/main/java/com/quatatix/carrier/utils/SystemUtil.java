/*
 * Device facts sent with the device-info upload.
 */
package com.quatatix.carrier.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SystemUtil {

    /**
     * 设备识别码；没有电话权限或系统不再给出时用 ANDROID_ID
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        // getDeviceId throws SecurityException without the phone-state permission and can return
        // null. Both cases fall through to ANDROID_ID.
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (SecurityException e) {
            // 无权限
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * The release string as the platform reports it, e.g. "8.1.0".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
