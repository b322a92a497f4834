/*
 * Hosts MyWalletRechargeFragment for the recharge named by the "title" extra ("消费账户-充值" or
 * "现金账户-充值"), which is also the screen's title.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.fragment.MyWalletRechargeFragment;

public class MyWalletRechargeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fragment is not restored on recreation: it is built afresh with the title below.
        super.onCreate(null);
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        getSupportFragmentManager().beginTransaction().add(R.id.container, new MyWalletRechargeFragment(title)).commit();
    }
}
