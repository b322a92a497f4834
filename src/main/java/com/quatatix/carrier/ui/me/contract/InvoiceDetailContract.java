/*
 * Pairs the invoice detail's presenter, which adds nothing to BasePresenter, with a view that
 * returns its BaseActivity, loads the invoice and redraws it.
 */
package com.quatatix.carrier.ui.me.contract;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface InvoiceDetailContract {
    interface Presenter extends BasePresenter {
    }

    interface ViewPart extends BaseView<Presenter> {
        BaseActivity getMyContext();

        void loadData();

        void initUI();
    }
}
