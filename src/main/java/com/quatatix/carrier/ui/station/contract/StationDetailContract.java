/*
 * Pairs the station detail view with its presenter: the view fills itself from its host's
 * "params" in loadData and hands out its host activity; the presenter only has the BasePresenter
 * lifecycle.
 */
package com.quatatix.carrier.ui.station.contract;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface StationDetailContract {

    interface ViewPart extends BaseView<Presenter> {

        void loadData();

        BaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {

    }
}
