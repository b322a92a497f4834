/*
 * Presenter of the vehicle list for grabbing an order: grabOrder sends the goods, the chosen
 * vehicle and its driver to the platform, which makes the bill; the server's answer is shown and
 * the screen closes.
 */
package com.quatatix.carrier.ui.goods.presenter;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.goods.contract.TrackListContract;
import com.quatatix.carrier.utils.ToastUtils;

public class TrackListPresenter implements TrackListContract.Presenter {

    private BaseActivity mContext;
    private final TrackListContract.ViewPart viewPart;

    public TrackListPresenter(TrackListContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.initUIAndData();
    }

    @Override
    public void grabOrder(String goodsId, String carId, String driverId) {
        AppModel.getInstance().grabOrder(goodsId, carId, driverId, new BaseApi.CallBack<Object>(mContext) {
            @Override
            public void onNextStep(Object o, String msg) {
                ToastUtils.showShort(mContext, msg);
                mContext.finish();
            }

            @Override
            public void onErrorStep(Throwable e) {
            }

            @Override
            public void onCompleteStep() {
            }

            @Override
            public void onPreStep() {
            }
        });
    }

    @Override
    public void unsubscribe() {
    }
}
