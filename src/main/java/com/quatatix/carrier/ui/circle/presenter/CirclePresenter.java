/*
 * Presenter of the discover tab; the tab has nothing to load.
 */
package com.quatatix.carrier.ui.circle.presenter;

import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.ui.circle.fragment.CircleFragment;

public class CirclePresenter implements BasePresenter {

    private final CircleFragment view;

    public CirclePresenter(CircleFragment view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
}
