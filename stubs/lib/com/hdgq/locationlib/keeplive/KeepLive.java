/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry): the real keep-alive module runs a foreground service; this stand-in records
 * the configuration and tells the app's KeepLiveService that work has started.
 */
package com.hdgq.locationlib.keeplive;

import android.app.Application;

import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;

public final class KeepLive {

    public enum RunMode {
        ENERGY,
        ROGUE
    }

    private static Application application;
    private static RunMode runMode;
    private static ForegroundNotification foregroundNotification;
    private static KeepLiveService keepLiveService;

    private KeepLive() {
    }

    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification,
                                 KeepLiveService keepLiveService) {
        KeepLive.application = application;
        KeepLive.runMode = runMode;
        KeepLive.foregroundNotification = foregroundNotification;
        KeepLive.keepLiveService = keepLiveService;
        if (keepLiveService != null) {
            keepLiveService.onWorking();
        }
    }
}
