/*
 * Withdrawing the cash balance to a bank card: the view hands over its card row and form, the
 * presenter loads the cards, switches the card and sends the withdrawal.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;
import com.zhy.autolayout.AutoLinearLayout;

public interface WithdrawalContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void info(AutoLinearLayout al, TextView bankTv, TextView nameTv, TextView numTv);

        void btnOk(EditText moneyEt, EditText remarkEt, Button ok, AutoLinearLayout al, TextView titleChange);

        void selectBankCard(ImageView line2, TextView bankTv, TextView nameTv, TextView numTv);
    }
}
