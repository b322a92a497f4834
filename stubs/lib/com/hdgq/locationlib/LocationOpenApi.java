/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry; the real one reports vehicle positions to a government platform): it checks
 * and records what it is given, keeps the list of running shipping notes, and answers
 * the listener at once. Nothing is sent anywhere.
 */
package com.hdgq.locationlib;

import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static and guarded by the class lock; start and stop fail until init has succeeded,
 * and notes are keyed by shipping note number, so starting the same number again replaces the
 * stored note.
 */
public final class LocationOpenApi {

    public static final String CODE_PARAM_EMPTY = "100001";
    public static final String CODE_NOT_INITIALIZED = "100002";
    public static final String CODE_NOTE_INVALID = "100003";
    public static final String CODE_NOTE_NOT_RUNNING = "100004";

    private static boolean initialized;
    private static String appId;
    private static String enterpriseSenderCode;
    private static String environment;
    private static final Map<String, ShippingNoteInfo> RUNNING = new LinkedHashMap<>();

    private LocationOpenApi() {
    }

    public static void init(Context context, String appId, String appSecurity,
                            String enterpriseSenderCode, String environment,
                            OnResultListener listener) {
        synchronized (LocationOpenApi.class) {
            if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity)
                    || TextUtils.isEmpty(enterpriseSenderCode)) {
                fail(listener, CODE_PARAM_EMPTY, "参数不能为空");
                return;
            }
            LocationOpenApi.appId = appId;
            LocationOpenApi.enterpriseSenderCode = enterpriseSenderCode;
            LocationOpenApi.environment = environment;
            initialized = true;
        }
        succeed(listener);
    }

    public static void start(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        synchronized (LocationOpenApi.class) {
            if (!check(infos, listener)) {
                return;
            }
            for (ShippingNoteInfo info : infos) {
                RUNNING.put(info.getShippingNoteNumber(), info);
            }
        }
        succeed(listener);
    }

    public static void stop(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        synchronized (LocationOpenApi.class) {
            if (!check(infos, listener)) {
                return;
            }
            // Stop is all-or-nothing: every note is checked as running before any is removed, and
            // the first one not running fails the whole call.
            for (ShippingNoteInfo info : infos) {
                if (!RUNNING.containsKey(info.getShippingNoteNumber())) {
                    fail(listener, CODE_NOTE_NOT_RUNNING,
                            "运单未开始定位: " + info.getShippingNoteNumber());
                    return;
                }
            }
            for (ShippingNoteInfo info : infos) {
                RUNNING.remove(info.getShippingNoteNumber());
            }
        }
        succeed(listener);
    }

    /** A copy of the notes that are currently started. */
    public static synchronized List<ShippingNoteInfo> getRunningNotes() {
        return new ArrayList<>(RUNNING.values());
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    private static boolean check(ShippingNoteInfo[] infos, OnResultListener listener) {
        if (!initialized) {
            fail(listener, CODE_NOT_INITIALIZED, "SDK未初始化");
            return false;
        }
        if (infos == null || infos.length == 0) {
            fail(listener, CODE_NOTE_INVALID, "运单信息不能为空");
            return false;
        }
        for (ShippingNoteInfo info : infos) {
            if (info == null || TextUtils.isEmpty(info.getShippingNoteNumber())) {
                fail(listener, CODE_NOTE_INVALID, "运单号不能为空");
                return false;
            }
        }
        return true;
    }

    private static void succeed(OnResultListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private static void fail(OnResultListener listener, String code, String msg) {
        if (listener != null) {
            listener.onFailure(code, msg);
        }
    }
}
