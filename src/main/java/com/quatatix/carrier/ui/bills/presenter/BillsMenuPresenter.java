package com.quatatix.carrier.ui.bills.presenter;

public class BillsMenuPresenter {
    public BillsMenuPresenter(Object view) {
    }
}
