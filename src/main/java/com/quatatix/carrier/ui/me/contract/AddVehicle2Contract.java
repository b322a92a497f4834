/*
 * Step 2 (and the trailer's step 3) of adding a vehicle: the view hands over its screen, the
 * presenter checks the documents and goes on.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.EditText;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface AddVehicle2Contract {

    interface ViewPart extends BaseView<Presenter> {
        void loadData();

        NoMvpBaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void next(EditText etDaoLuYunSHuNo, EditText etCheJiaHao, String XingShiZhengFanImageUrl, String XingShiZhengZhengImageUrl, String ivCarTopPhotoImageUrl, String YingYeZhengFanImageUrl, String YingYeZhengZhengImageUrl, String DaoLuYunSHuImgUrl, String NianJianYeImageUrl);
    }
}
