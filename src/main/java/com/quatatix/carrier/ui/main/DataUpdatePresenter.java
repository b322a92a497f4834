/*
 * Keeps the view it was built with and, on subscribe, asks that view to loadData; unsubscribe does
 * nothing.
 */
package com.quatatix.carrier.ui.main;

public class DataUpdatePresenter implements DataUpdateContract.Presenter {

    private DataUpdateContract.ViewPart viewPart;

    public DataUpdatePresenter(DataUpdateContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        viewPart.loadData();
    }

    @Override
    public void unsubscribe() {

    }

}
