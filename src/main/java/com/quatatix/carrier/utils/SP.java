/*
 * Shortcuts for the stored login values.
 */
package com.quatatix.carrier.utils;

import android.content.Context;

import com.quatatix.carrier.common.SPKey;

/**
 * Each getter reads through SPUtils from the shared "carrier" preferences. Each answers "" when
 * the key was never stored or was removed by SPUtils.clearLogin.
 */
public class SP {

    public static String getId(Context context) {
        return SPUtils.getString(context, SPKey.id, "");
    }

    public static String getUserName(Context context) {
        return SPUtils.getString(context, SPKey.userName, "");
    }

    public static String getRoleType(Context context) {
        return SPUtils.getString(context, SPKey.roleType, "");
    }

    public static String getPlatformId(Context context) {
        return SPUtils.getString(context, SPKey.platformId, "");
    }
}
