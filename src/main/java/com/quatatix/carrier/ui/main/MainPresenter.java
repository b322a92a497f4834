/*
 * Minimal presenter for the main screen: subscribe() only asks the view to load data, and
 * unsubscribe() does nothing.
 */
package com.quatatix.carrier.ui.main;

public class MainPresenter implements MainContract.Presenter {

    private MainContract.ViewPart mainDetailView;

    public MainPresenter(MainContract.ViewPart mainDetailView ) {
        this.mainDetailView = mainDetailView;
    }

    @Override
    public void subscribe() {
        mainDetailView.loadData();
    }

    @Override
    public void unsubscribe() {

    }
}
