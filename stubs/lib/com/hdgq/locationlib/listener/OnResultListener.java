/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry): the result callback of init/start/stop.
 */
package com.hdgq.locationlib.listener;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String msg);
}
