/*
 * The profile: the view hands over its host and loads; the presenter fills the profile views,
 * shows the avatar large and saves the new avatar and address.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;
import com.quatatix.carrier.cityselect.City;

public interface SetMyInfoContract {

    interface ViewPart extends BaseView<Presenter> {
        BaseActivity getMyContext();

        void loadData();
    }

    interface Presenter extends BasePresenter {
        void initData(ImageView touxiang, TextView name, TextView address, TextView realName, TextView realCar);

        void save(String touXiangImageUrl, TextView address, City city);

        void bigImage(String type);
    }
}
