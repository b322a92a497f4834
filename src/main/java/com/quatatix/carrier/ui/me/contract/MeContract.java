/*
 * The me tab: the view sets itself up and hands over its host; the presenter fills the avatar,
 * name, account, auth status and the three figures, and keeps the driver's picture name.
 */
package com.quatatix.carrier.ui.me.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.presenter.BasePresenter;
import com.quatatix.carrier.base.view.BaseView;

public interface MeContract {

    interface ViewPart extends BaseView<Presenter> {
        void initUIAndData();

        BaseActivity getMyContext();
    }

    interface Presenter extends BasePresenter {
        void initData(ImageView touxiang, TextView name, TextView account, TextView renzheng, TextView tvCJL, TextView tvLJYC, TextView tvLJZL);

        String getDriverImage();
    }
}
