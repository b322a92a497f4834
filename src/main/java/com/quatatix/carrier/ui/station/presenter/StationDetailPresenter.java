/*
 * Presenter of the station detail: the station comes with the host's intent, so subscribe only
 * takes the view's context and asks the view to load it.
 */
package com.quatatix.carrier.ui.station.presenter;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.station.contract.StationDetailContract;

public class StationDetailPresenter implements StationDetailContract.Presenter {

    private BaseActivity mContext;
    private StationDetailContract.ViewPart viewPart;

    public StationDetailPresenter(StationDetailContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void unsubscribe() {

    }
}
