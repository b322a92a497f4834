/*
 * Hosts a BillsDetailFragment for the intent's "billId" under the title 运单详情.
 */
package com.quatatix.carrier.ui.bills.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.bills.fragment.BillsDetailFragment;

/**
 * Holds no state of its own; the detail fragment reads "billId" straight from this activity's
 * intent.
 */
public class BillsDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("运单详情");
        // No arguments bundle is passed, because the fragment asks its host activity for the
        // intent.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new BillsDetailFragment()).commit();
    }
}
