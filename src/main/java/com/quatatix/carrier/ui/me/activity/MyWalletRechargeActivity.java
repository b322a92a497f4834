package com.quatatix.carrier.ui.me.activity;

import com.quatatix.carrier.base.activity.BaseActivity;

public class MyWalletRechargeActivity extends BaseActivity {
}
