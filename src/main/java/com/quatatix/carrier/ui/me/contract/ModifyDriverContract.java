/*
 * Editing a driver: the view hands over its screen, the presenter checks and saves the fields.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface ModifyDriverContract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        /**
         * The form fields come as EditTexts rather than strings; the four photos come twice, new
         * URLs then old ones, each in the same order: qualification, license, ID front, ID back;
         * driverId names the driver and btnSubmit is handed over with the form.
         */
        void modifyDriver(String driverId, EditText txtDriverIdNo, EditText txtUserName, EditText txtPhoneNumber, EditText txtRePwd, EditText txtRePwdNew, String qualificationUrl, String licenseUrl, String idFrontUrl, String idBehindUrl, String oldQualificationUrl, String oldLicenseUrl, String oldIdFrontUrl, String oldIdBehindUrl, Button btnSubmit);
    }
}
