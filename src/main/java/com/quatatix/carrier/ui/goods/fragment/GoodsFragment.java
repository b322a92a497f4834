/*
 * The goods tab (货源): a title over a GoodsDataFragment holding the goods list, which reloads
 * whenever the tab is shown again.
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.ui.goods.contract.GoodsContract;

public class GoodsFragment extends BaseFragment implements GoodsContract.ViewPart {

    private GoodsContract.Presenter presenter;
    /**
     * Created in initUIAndData; refreshUI uses it, so refreshUI must not run before subscribe has
     * led to initUIAndData.
     */
    private GoodsDataFragment goodsDataFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.subscribe();
    }

    @Override
    public void initUIAndData() {
        goodsDataFragment = new GoodsDataFragment();
        // The list is added through the child fragment manager, so it is a child of this fragment
        // placed in its container.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_goods_container, goodsDataFragment).commit();
    }

    @Override
    public void refreshUI() {
        // Asks the list to load again; this also runs each time the tab is shown.
        goodsDataFragment.loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a transaction shows or hides this fragment; only showing it
        // reloads, and hiding does nothing.
        if (!hidden) {
            refreshUI();
        }
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
