/*
 * Saves the trade password (type "2"): the two new fields must match; the first setting stores
 * it, a change sends the old one too and the platform checks it. On success the server message
 * is shown and the screen closes.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.TradePasswordContract;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;

public class TradePasswordPresenter implements TradePasswordContract.Presenter {

    /**
     * Set from the view in subscribe; both btnOk methods and saved() use it for toasts and for
     * finishing.
     */
    private NoMvpBaseActivity mContext;
    private TradePasswordContract.ViewPart viewPart;

    public TradePasswordPresenter(TradePasswordContract.ViewPart viewPart) {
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

    /**
     * First setting: once both fields match after trimming, sends the stored user id, type "2" and
     * the new password.
     */
    @Override
    public void btnOk(EditText etNewPsw, EditText etNewPsw2, Button btnOk) {
        String password = etNewPsw.getText().toString().trim();
        if (isSame(password, etNewPsw2)) {
            AppModel.getInstance().setPayPassWord((String) SPUtils.get(mContext, SPKey.id, ""), "2", password, saved());
        }
    }

    /**
     * Same match check as the first setting; then the trimmed old password is sent along with the
     * new one.
     */
    @Override
    public void btnOk(EditText etOldPassword, EditText etNewPsw, EditText etNewPsw2, Button btnOk) {
        String password = etNewPsw.getText().toString().trim();
        if (isSame(password, etNewPsw2)) {
            AppModel.getInstance().updatePayPassWord((String) SPUtils.get(mContext, SPKey.id, ""), "2",
                    etOldPassword.getText().toString().trim(), password, saved());
        }
    }

    /**
     * Compares trimmed text, so "1234 " and "1234" match. On a mismatch it shows a toast and no
     * request is sent.
     */
    private boolean isSame(String password, EditText again) {
        if (!password.equals(again.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh callback for each request. onErrorStep does nothing, so on failure the screen
     * stays open and the fields keep their text.
     */
    private BaseApi.CallBack<Object> saved() {
        return new BaseApi.CallBack<Object>(mContext) {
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
        };
    }
}
