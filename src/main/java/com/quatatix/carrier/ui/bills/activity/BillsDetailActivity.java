package com.quatatix.carrier.ui.bills.activity;

import com.quatatix.carrier.base.activity.BaseActivity;

public class BillsDetailActivity extends BaseActivity {
}
