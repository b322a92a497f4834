/*
 * The scan tab's screen (扫一扫), opened for logged-in users.
 */
package com.quatatix.carrier.ui.station.activity;

import android.os.Bundle;

import com.quatatix.carrier.base.activity.BaseActivity;

public class ScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("扫一扫");
    }
}
