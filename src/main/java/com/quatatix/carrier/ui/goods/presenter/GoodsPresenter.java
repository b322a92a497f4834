package com.quatatix.carrier.ui.goods.presenter;

public class GoodsPresenter {
    public GoodsPresenter(Object view) {
    }
}
