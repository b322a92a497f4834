/*
 * Presenter of the bills tab: on subscribe the view loads the user's bills.
 */
package com.quatatix.carrier.ui.bills.presenter;

import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.ui.bills.fragment.BillsMenuFragment;

public class BillsMenuPresenter implements BasePresenter {

    private final BillsMenuFragment view;

    public BillsMenuPresenter(BillsMenuFragment view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
        view.loadData();
    }

    @Override
    public void unsubscribe() {
    }
}
