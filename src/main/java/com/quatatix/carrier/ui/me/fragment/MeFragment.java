package com.quatatix.carrier.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.ui.me.contract.MeContract;

public class MeFragment extends BaseFragment implements MeContract.ViewPart {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initUIAndData() {
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(MeContract.Presenter presenter) {
    }
}
