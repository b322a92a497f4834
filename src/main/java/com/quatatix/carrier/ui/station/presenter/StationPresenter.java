/*
 * Presenter of the oil/gas tab: subscribe asks the view to load, getStationList fetches the
 * platform's stations selling one fuel type ("" = all) and hands them to the view, an empty list
 * when there are none, null when the platform cannot be reached.
 */
package com.quatatix.carrier.ui.station.presenter;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.entity.StationListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.station.fragment.StationFragment;

import java.util.ArrayList;

public class StationPresenter implements BasePresenter {

    private StationFragment view;

    public StationPresenter(StationFragment view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
        view.loadData();
    }

    @Override
    public void unsubscribe() {

    }

    public void getStationList(String fuelType) {
        AppModel.getInstance().getStationList(fuelType, new BaseApi.CallBackForList<StationListEntity>(view.getMyContext()) {
            @Override
            public void onNextStep(StationListEntity data, String msg) {
                view.showStations(data.getItemList());
            }

            @Override
            public void onNoData() {
                view.showStations(new ArrayList<>());
            }

            @Override
            public void onErrorStep(Throwable e) {
                view.showStations(null);
            }

            @Override
            public void onCompleteStep() {

            }

            @Override
            public void onPreStep() {

            }
        });
    }
}
