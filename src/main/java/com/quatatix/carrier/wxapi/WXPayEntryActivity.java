package com.quatatix.carrier.wxapi;

import com.quatatix.carrier.base.activity.BaseActivity;

public class WXPayEntryActivity extends BaseActivity {
}
