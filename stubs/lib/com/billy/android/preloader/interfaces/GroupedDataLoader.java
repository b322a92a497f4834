/*
 * Stand-in for android-preloader (com.billy.android:pre-loader, not served by any registry):
 * a loader inside a group, identified by its key.
 */
package com.billy.android.preloader.interfaces;

public interface GroupedDataLoader<T> extends DataLoader<T> {
    String keyInGroup();
}
