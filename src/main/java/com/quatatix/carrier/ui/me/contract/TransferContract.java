/*
 * Transfer to another user's consumer account: the view hands over its screen; the presenter shows
 * the balances, picks the account type, checks the form and sends the transfer.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;
import com.zhy.autolayout.AutoLinearLayout;

public interface TransferContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void transfer(TextView tvType, EditText etMoney, EditText etNote, EditText etName, EditText etPhone, TextView tvBalance);

        void initData(TextView tvBalance, AutoLinearLayout rl);

        void showMenu(TextView tvType, TextView tvBalance);
    }
}
