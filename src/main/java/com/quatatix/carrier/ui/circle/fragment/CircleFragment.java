/*
 * The discover tab (发现): a titled page.
 */
package com.quatatix.carrier.ui.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.base.view.BaseView;
import com.quatatix.carrier.ui.circle.presenter.CirclePresenter;

/**
 * Holds only its presenter. setPresenter must be called before the view is created, since
 * onViewCreated uses it.
 */
public class CircleFragment extends BaseFragment implements BaseView<CirclePresenter> {

    private CirclePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the shared view contract. CirclePresenter.subscribe loads nothing, so the page
        // stays as its layout inflates it.
        presenter.subscribe();
    }

    @Override
    public void setPresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }
}
