/*
 * The 圈提 list: the view hands over its host and loads the records.
 */
package com.quatatix.carrier.ui.me.contract;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface QuanTiListContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        BaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void recharge(String type, String type2);
    }
}
