/*
 * Setting or changing the trade password: the view settles the mode, the presenter checks the
 * fields and saves the password on the platform.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface TradePasswordContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        /** First setting: the new password and its repetition. */
        void btnOk(EditText etNewPsw, EditText etNewPsw2, Button btnOk);

        /** Change: the old password, the new one and its repetition. */
        void btnOk(EditText etOldPassword, EditText etNewPsw, EditText etNewPsw2, Button btnOk);
    }
}
