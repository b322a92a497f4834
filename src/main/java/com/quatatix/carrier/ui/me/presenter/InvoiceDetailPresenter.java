/*
 * Presenter of the invoice detail: subscribe takes the activity from the view and has it load the
 * invoice.
 */
package com.quatatix.carrier.ui.me.presenter;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.contract.InvoiceDetailContract;

public class InvoiceDetailPresenter implements InvoiceDetailContract.Presenter {

    private BaseActivity mContext;
    private final InvoiceDetailContract.ViewPart viewPart;

    public InvoiceDetailPresenter(InvoiceDetailContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void unsubscribe() {
    }
}
