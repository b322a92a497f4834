/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry): called when the keep-alive foreground notification is tapped.
 */
package com.hdgq.locationlib.keeplive.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick(Context context, Intent intent);
}
