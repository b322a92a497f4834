/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry): the real keep-alive module runs a foreground service with the given
 * notification; this stand-in runs none and tells the app's KeepLiveService that work has started.
 */
package com.hdgq.locationlib.keeplive;

import android.app.Application;

import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;

public final class KeepLive {

    public enum RunMode {
        ENERGY
    }

    private KeepLive() {
    }

    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification,
                                 KeepLiveService keepLiveService) {
        keepLiveService.onWorking();
    }
}
