/*
 * Hosts a GoodsDetailFragment in the view with id container and pairs it with a
 * GoodsDetailPresenter built from that same fragment, so each side holds the other. The title is
 * set first, then a single transaction adds the fragment.
 */
package com.quatatix.carrier.ui.goods.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.goods.fragment.GoodsDetailFragment;
import com.quatatix.carrier.ui.goods.presenter.GoodsDetailPresenter;

public class GoodsDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("货源详情");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        GoodsDetailFragment fragment=new GoodsDetailFragment();
        fragment.setPresenter(new GoodsDetailPresenter(fragment));
        beginTransaction.add(R.id.container,fragment);
        // commit only schedules the add, so the presenter set above is already in place when the
        // fragment's lifecycle callbacks run; the container id must exist in the content view by
        // then or FragmentManager throws.
        beginTransaction.commit();
    }
}
