/*
 * Presenter of the GoodsDetailFragment: on subscribe the view loads the goods and fills itself.
 */
package com.quatatix.carrier.ui.goods.presenter;

import com.quatatix.carrier.ui.goods.contract.GoodsDetailContract;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {

    private final GoodsDetailContract.ViewPart viewPart;

    public GoodsDetailPresenter(GoodsDetailContract.ViewPart viewPart) {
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
