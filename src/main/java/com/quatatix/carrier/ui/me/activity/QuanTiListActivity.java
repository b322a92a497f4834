/*
 * The 圈提 records, titled by the "title" extra: loadData adds a ShouZhiListFragment, which lists
 * the records for that title. The title bar's right text 圈提 opens the 圈提 form (QuanTiActivity).
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.contract.QuanTiListContract;
import com.quatatix.carrier.ui.me.fragment.ShouZhiListFragment;
import com.quatatix.carrier.ui.me.presenter.QuanTiListPresenter;

public class QuanTiListActivity extends BaseActivity implements QuanTiListContract.ViewPart {

    private QuanTiListContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
        getRightTv().setText("圈提");
        getRightTv().setOnClickListener(v -> startActivity(new Intent(this, QuanTiActivity.class)));
        if (presenter == null) {
            presenter = new QuanTiListPresenter(this);
        }
        presenter.subscribe();
    }

    @Override
    public void loadData() {
        getSupportFragmentManager().beginTransaction().add(R.id.container, new ShouZhiListFragment()).commit();
    }

    @Override
    public BaseActivity getMyContext() {
        return this;
    }

    @Override
    public void setPresenter(QuanTiListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
