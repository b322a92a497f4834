/*
 * Pairs a presenter whose one added call, grabOrder, takes goods, car and driver ids as strings
 * with a view that returns its BaseActivity, sets up UI and data, and refreshes.
 */
package com.quatatix.carrier.ui.goods.contract;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface TrackListContract {
    interface Presenter extends BasePresenter {
        void grabOrder(String goodsId, String carId, String driverId);
    }

    interface ViewPart extends BaseView<Presenter> {
        BaseActivity getMyContext();

        void initUIAndData();

        void refreshUI();
    }
}
