/*
 * Presenter for the phone-number change screen that only binds to its view: subscribe stores the
 * activity and asks the view to load data, while the verification-code and change actions do
 * nothing.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.ui.me.contract.NewPhoneNumberContract;

public class NewPhoneNumberPresenter implements NewPhoneNumberContract.Presenter {

    private NoMvpBaseActivity mContext;

    private NewPhoneNumberContract.ViewPart viewPart;

    public NewPhoneNumberPresenter(NewPhoneNumberContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void sendYanZhengMa(EditText pNumber, EditText newPhonrNumber, TextView inputPNumber, Button yanzhengma) {

    }

    @Override
    public void changePhoneNumber(EditText pNumber, EditText newPhonrNumber, Button submit) {

    }

    @Override
    public void unsubscribe() {

    }
}
