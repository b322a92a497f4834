/*
 * Pairs a presenter that adds nothing to BasePresenter with a view that returns its hosting
 * BaseActivity and sets up its UI and data.
 */
package com.quatatix.carrier.ui.goods.contract;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface OtherDetailContract {
    interface Presenter extends BasePresenter {

    }

    interface ViewPart extends BaseView<Presenter> {
        BaseActivity getMyContext();

        void initUIAndData();

    }
}
