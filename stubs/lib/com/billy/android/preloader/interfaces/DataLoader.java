/*
 * Stand-in for android-preloader (com.billy.android:pre-loader, not served by any registry):
 * loads the data of a pre-load task; called on a background thread.
 */
package com.billy.android.preloader.interfaces;

public interface DataLoader<T> {
    T loadData();
}
