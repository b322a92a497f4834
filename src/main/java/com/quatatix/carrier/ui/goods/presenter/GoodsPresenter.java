/*
 * Presenter of the goods tab: on subscribe the view sets up its goods list.
 */
package com.quatatix.carrier.ui.goods.presenter;

import com.quatatix.carrier.ui.goods.contract.GoodsContract;

public class GoodsPresenter implements GoodsContract.Presenter {

    private final GoodsContract.ViewPart viewPart;

    public GoodsPresenter(GoodsContract.ViewPart viewPart) {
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
