/*
 * Wallet recharge: the view hands over its host; the presenter picks the account, pays by Alipay
 * or WeChat, or recharges from the cash account (jieSuan).
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface MyWalletRechargeContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        BaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void recharge(String payType, String intentString, TextView tvType, EditText money, EditText mark);

        void showMenu(TextView tv);

        void jieSuan(String intentString, TextView accountType, EditText money, EditText mark);
    }
}
