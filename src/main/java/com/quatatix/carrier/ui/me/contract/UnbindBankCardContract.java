/*
 * Showing a bound bank card and unbinding it.
 */
package com.quatatix.carrier.ui.me.contract;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

/**
 * Contract for the bound-card screen: the view hands over its host through getMycontext and loads
 * the card, and the presenter unbinds the card with the given id.
 */
public interface UnbindBankCardContract {

    interface ViewPart extends BaseView<Presenter> {
        NoMvpBaseActivity getMycontext();

        void loadData();
    }

    interface Presenter extends BasePresenter {
        void unBindCard(String id);
    }
}
