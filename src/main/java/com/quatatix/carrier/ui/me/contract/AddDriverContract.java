/*
 * Adding a driver: the view hands over its screen, the presenter checks the form and sends it.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface AddDriverContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void addDriver(EditText etIdNumber, EditText etName, EditText etPhone, EditText etPwd, String jiaShiZhengImgUrl, String congYeZGZImgUrl, String sfzZMImgUrl, String sfzFMImgUrl, Button btnAdd);
    }
}
