/*
 * Last step of adding a vehicle: the view hands over its screen, the presenter picks the type and
 * saves the vehicle.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface AddVehicle4Contract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void save(TextView tvCarType, EditText etCarLength, EditText etCarweight, EditText etNote);

        void CarType(TextView tvCarType);
    }
}
