/*
 * Stand-in for android-preloader (com.billy.android:pre-loader, not served by any registry):
 * a listener that gets the data of the grouped loader with the same key.
 */
package com.billy.android.preloader.interfaces;

public interface GroupedDataListener<T> extends DataListener<T> {
    String keyInGroup();
}
