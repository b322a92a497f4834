package com.quatatix.carrier.ui.station.activity;

import com.quatatix.carrier.base.activity.BaseActivity;

public class StationDetailActivity extends BaseActivity {
}
