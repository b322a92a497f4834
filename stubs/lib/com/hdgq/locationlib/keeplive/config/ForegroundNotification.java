/*
 * Stand-in for the national freight-location SDK (com.hdgq.locationlib, not served by any
 * registry): the content of the keep-alive foreground notification (title, description, icon
 * and click listener); the stand-in shows no notification.
 */
package com.hdgq.locationlib.keeplive.config;

public class ForegroundNotification {

    private final String title;
    private final String description;
    private final int iconRes;
    private final ForegroundNotificationClickListener foregroundNotificationClickListener;

    public ForegroundNotification(String title, String description, int iconRes,
                                  ForegroundNotificationClickListener listener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.foregroundNotificationClickListener = listener;
    }
}
