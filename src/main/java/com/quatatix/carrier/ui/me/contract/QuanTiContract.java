/*
 * The 圈提 form: the view hands over its host; the presenter offers the account types.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.TextView;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface QuanTiContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        BaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void recharge(String type, String type2);

        void kaihuHangSelectDialog(TextView value);
    }
}
