/*
 * Pairs the data update view with its presenter: the view exposes load, refresh and load-more
 * hooks, and the presenter adds nothing to BasePresenter.
 */
package com.quatatix.carrier.ui.main;

import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface DataUpdateContract {

    interface ViewPart extends BaseView<Presenter> {

        void loadData();

        void refreshData();

        void loadMoreData();

    }

    interface Presenter extends BasePresenter {

    }

}
