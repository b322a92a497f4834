/*
 * Network state of the device.
 */
package com.quatatix.carrier.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatatix.carrier.common.CarrierApplication;

public class NetUtils {

    /**
     * Uses the application instance, so it needs no context from the caller. When there is no
     * active network, the info is null and the answer is false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CarrierApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
