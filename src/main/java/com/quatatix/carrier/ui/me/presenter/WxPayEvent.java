/*
 * Holds a single public boolean field, isSuccess, for callers to read.
 */
package com.quatatix.carrier.ui.me.presenter;

public class WxPayEvent {
    public boolean isSuccess;
    public WxPayEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
