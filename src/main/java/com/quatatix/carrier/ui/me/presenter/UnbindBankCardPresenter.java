/*
 * Unbinds a bank card on the platform; on success the server message is shown and the screen
 * closes.
 */
package com.quatatix.carrier.ui.me.presenter;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.UnbindBankCardContract;
import com.quatatix.carrier.utils.ToastUtils;

public class UnbindBankCardPresenter implements UnbindBankCardContract.Presenter {

    /**
     * Set in subscribe via getMycontext; unBindCard needs it for the callback, the toast and
     * finish.
     */
    private NoMvpBaseActivity mContext;
    private UnbindBankCardContract.ViewPart viewPart;

    public UnbindBankCardPresenter(UnbindBankCardContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMycontext();
        viewPart.loadData();
    }

    @Override
    public void unsubscribe() {
    }

    /**
     * id is passed to the platform unchanged. On error nothing happens, and the screen stays open.
     */
    @Override
    public void unBindCard(String id) {
        AppModel.getInstance().unbindBankCard(id, new BaseApi.CallBack<Object>(mContext) {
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
}
