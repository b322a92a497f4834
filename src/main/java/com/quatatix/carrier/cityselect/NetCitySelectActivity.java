package com.quatatix.carrier.cityselect;

import com.quatatix.carrier.base.activity.BaseActivity;

public class NetCitySelectActivity extends BaseActivity {
}
