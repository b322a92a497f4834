/*
 * Presenter of the OtherDetailFragment: on subscribe the view loads the goods and fills itself.
 */
package com.quatatix.carrier.ui.goods.presenter;

import com.quatatix.carrier.ui.goods.contract.OtherDetailContract;

public class OtherDetailPresenter implements OtherDetailContract.Presenter {

    private final OtherDetailContract.ViewPart viewPart;

    public OtherDetailPresenter(OtherDetailContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        viewPart.initUIAndData();
    }

    @Override
    public void unsubscribe() {
    }
}
