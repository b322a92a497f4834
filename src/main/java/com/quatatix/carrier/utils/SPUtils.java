/*
 * SharedPreferences access for the whole app (one file, "carrier"). put stores a value by its
 * type; get answers the stored value in the type of the given default.
 */
package com.quatatix.carrier.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatatix.carrier.common.SPKey;

public class SPUtils {

    private static final String FILE_NAME = "carrier";

    /**
     * Every call asks for the same named file in private mode, so all callers read and write one
     * shared set of values.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The branch is chosen by object's runtime class. Double, String and any other class are
     * stored as their toString text, e.g. 2.5d is stored as "2.5" and must be read back as a
     * String.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // SharedPreferences treats a null string as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after it sees the new value.
        editor.apply();
    }

    /**
     * The default's type picks the getter, so it must match the stored type. For example, reading
     * an int key with a String default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default also lands here and reads a string.
        return sp.getString(key, (String) defaultObject);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    /**
     * 退出登录：清除登录信息，保留设置
     */
    public static void clearLogin(Context context) {
        // All removals happen in one edit. Keys outside this list, such as SPKey.baseUrl, survive
        // logout, and the plain "name" key is removed along with the SPKey constants. A new login
        // key must be added here, or it will outlive logout.
        sp(context).edit()
                .remove(SPKey.token).remove(SPKey.id).remove(SPKey.userName).remove(SPKey.roleType)
                .remove(SPKey.carownerId).remove(SPKey.driverInfoId).remove(SPKey.platformId)
                .remove(SPKey.userIcon).remove("name")
                .remove(SPKey.accType_id_1).remove(SPKey.accType_id_2).remove(SPKey.accType_id_3)
                .remove(SPKey.accType_id_4).remove(SPKey.accType_id_5)
                .apply();
    }
}
