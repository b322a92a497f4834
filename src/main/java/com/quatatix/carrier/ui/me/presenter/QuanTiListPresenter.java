/*
 * Presenter for the QuanTi list screen. subscribe takes the activity from the view and triggers
 * loadData, while recharge and unsubscribe are empty.
 */
package com.quatatix.carrier.ui.me.presenter;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.contract.QuanTiListContract;

public class QuanTiListPresenter implements QuanTiListContract.Presenter {

    private BaseActivity mContext;

    private QuanTiListContract.ViewPart viewPart;

    public QuanTiListPresenter(QuanTiListContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void recharge(String type, String type2) {
    }
    @Override
    public void unsubscribe() {

    }
}
