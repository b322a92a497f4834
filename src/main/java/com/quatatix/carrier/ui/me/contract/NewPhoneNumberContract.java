/*
 * Changing the login phone number: the view hands over its screen, the presenter sends the
 * verification code and saves the new number.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface NewPhoneNumberContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void sendYanZhengMa(EditText pNumber, EditText newPhonrNumber, TextView inputPNumber, Button yanzhengma);

        void changePhoneNumber(EditText pNumber, EditText newPhonrNumber, Button submit);
    }
}
