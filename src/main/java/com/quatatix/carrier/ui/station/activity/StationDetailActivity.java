/*
 * Hosts StationDetailFragment (油站详情) for the station the intent carries under "params", paired
 * with a StationDetailPresenter built from that fragment.
 */
package com.quatatix.carrier.ui.station.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.station.fragment.StationDetailFragment;
import com.quatatix.carrier.ui.station.presenter.StationDetailPresenter;

public class StationDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("油站详情");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        StationDetailFragment fragment = new StationDetailFragment();
        // The presenter is built from the fragment and attached before the fragment is added, so
        // it is already in place when the fragment's lifecycle starts.
        fragment.setPresenter(new StationDetailPresenter(fragment));
        // The fragment goes into the container view that other BaseActivity screens also fill
        // under their title.
        beginTransaction.add(R.id.container, fragment);
        beginTransaction.commit();
    }
}
