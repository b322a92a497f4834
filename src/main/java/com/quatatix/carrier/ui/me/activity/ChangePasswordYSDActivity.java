/*
 * Sets a new trade password (new and again) on the trade-password form without its old-password
 * row: opened with "changeType" 0 when none is set yet, and for a forgotten one.
 */
package com.quatatix.carrier.ui.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.ui.me.contract.TradePasswordContract;
import com.quatatix.carrier.ui.me.presenter.TradePasswordPresenter;

/**
 * Reuses the trade-password layout and its presenter, with only the new-password fields in play.
 */
public class ChangePasswordYSDActivity extends NoMvpBaseActivity implements TradePasswordContract.ViewPart {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trade_password;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing "changeType" counts as 1 and gives the reset title; only 0 gives 设置交易密码.
        setTitleText(getIntent().getIntExtra("changeType", 1) == 0 ? "设置交易密码" : "重置交易密码");
        // With the old-password row hidden, the presenter receives only the two new-password
        // fields.
        findViewById(R.id.llOldPassword).setVisibility(View.GONE);
        EditText etNewPsw = findViewById(R.id.etNewPsw);
        EditText etNewPsw2 = findViewById(R.id.etNewPsw2);
        Button btnOk = findViewById(R.id.btnOk);
        // The button is enabled from the start and is handed to the presenter with each tap, so
        // the presenter controls it from there on.
        btnOk.setEnabled(true);
        // The presenter lives only in this local and the click lambda; setPresenter below ignores
        // any injected one.
        TradePasswordContract.Presenter presenter = new TradePasswordPresenter(this);
        presenter.subscribe();
        btnOk.setOnClickListener(v -> presenter.btnOk(etNewPsw, etNewPsw2, btnOk));
    }

    @Override
    public void loadData() {
    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    @Override
    public void setPresenter(TradePasswordContract.Presenter presenter) {
    }
}
