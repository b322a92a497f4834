/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry): the app's hooks for when keep-alive work starts and stops.
 */
package com.hdgq.locationlib.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
