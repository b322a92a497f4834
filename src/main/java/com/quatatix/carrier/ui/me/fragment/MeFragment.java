/*
 * The me tab: avatar, name, masked account, auth status and the three figures (volume, distance,
 * weight), which MePresenter fills each time the tab resumes, after subscribe has stored its
 * context; rows to the profile, the wallet, certification and, for car owners, adding a driver or
 * a vehicle.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.ui.me.activity.AddDriverActivity;
import com.quatatix.carrier.ui.me.activity.AddVehicle1Activity;
import com.quatatix.carrier.ui.me.activity.MyWalletActivity;
import com.quatatix.carrier.ui.me.activity.SetMyInfoActivity;
import com.quatatix.carrier.ui.me.contract.MeContract;
import com.quatatix.carrier.utils.CertificationSelectUtil;
import com.quatatix.carrier.utils.SP;

public class MeFragment extends BaseFragment implements MeContract.ViewPart {

    private MeContract.Presenter presenter;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after subscribe has stored the presenter's context, and again on coming back from
        // the profile or a certification form.
        presenter.initData(view.findViewById(R.id.fragment_me_avatarIv), view.findViewById(R.id.fragment_me_nameTv),
                view.findViewById(R.id.fragment_me_accountTv), view.findViewById(R.id.fragment_me_authTv),
                view.findViewById(R.id.fragment_me_volumeTv), view.findViewById(R.id.fragment_me_distanceTv),
                view.findViewById(R.id.fragment_me_weightTv));
    }

    @Override
    public void initUIAndData() {
        view.findViewById(R.id.fragment_me_infoRow).setOnClickListener(v -> startActivity(SetMyInfoActivity.class));
        view.findViewById(R.id.fragment_me_walletRow).setOnClickListener(v -> startActivity(MyWalletActivity.class));
        view.findViewById(R.id.fragment_me_authRow).setOnClickListener(v -> CertificationSelectUtil.gotoCertificationSelect(mActivity));
        view.findViewById(R.id.fragment_me_driverRow).setOnClickListener(v -> startActivity(AddDriverActivity.class));
        view.findViewById(R.id.fragment_me_vehicleRow).setOnClickListener(v -> startActivity(AddVehicle1Activity.class));
        // 添加驾驶员、添加车辆 are for car owners only
        if ("2".equals(SP.getRoleType(mActivity))) {
            view.findViewById(R.id.fragment_me_driverRow).setVisibility(View.GONE);
            view.findViewById(R.id.fragment_me_vehicleRow).setVisibility(View.GONE);
        }
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(MeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
