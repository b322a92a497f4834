/*
 * Hosts an InvoiceDetailFragment, paired with an InvoiceDetailPresenter, for the intent's
 * "settlementId" under the title 发票详情.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.fragment.InvoiceDetailFragment;
import com.quatatix.carrier.ui.me.presenter.InvoiceDetailPresenter;

/**
 * Builds the fragment and its presenter by hand instead of using a content-view id.
 */
public class InvoiceDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("发票详情");
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        // The presenter is attached before the fragment is added, so it is in place when the
        // fragment starts.
        fragment.setPresenter(new InvoiceDetailPresenter(fragment));
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
}
