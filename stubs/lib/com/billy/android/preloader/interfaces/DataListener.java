/*
 * Stand-in for android-preloader (com.billy.android:pre-loader, not served by any registry):
 * receives the loaded data on the main thread.
 */
package com.billy.android.preloader.interfaces;

public interface DataListener<T> {
    void onDataArrived(T data);
}
