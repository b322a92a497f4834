/*
 * 提现: withdraws from the cash account to a bank card. Opened with "money", the cash balance in
 * yuan; the bank row shows the default card and, once the cards are loaded, opens the card
 * popup; 提现 checks the pay password state and the amount, then asks for the password. The
 * title bar's 充值 opens the cash-account recharge.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.ui.me.contract.WithdrawalContract;
import com.quatatix.carrier.ui.me.presenter.WithdrawalPresenter;
import com.zhy.autolayout.AutoLinearLayout;

public class WithdrawalActivity extends NoMvpBaseActivity implements WithdrawalContract.ViewPart {

    WithdrawalContract.Presenter presenter;
    AutoLinearLayout al;
    TextView bankTv;
    TextView nameTv;
    TextView numTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("提现");
        setToolbarTitle_centerRight("充值", v -> startActivity(new Intent(this, MyWalletRechargeActivity.class).putExtra("title", "现金账户-充值")));
        al = findViewById(R.id.al);
        bankTv = findViewById(R.id.bankTv);
        nameTv = findViewById(R.id.nameTv);
        numTv = findViewById(R.id.numTv);
        ImageView line2 = findViewById(R.id.line2);
        TextView balanceTv = findViewById(R.id.balanceTv);
        EditText etMoney = findViewById(R.id.etMoney);
        EditText etRemark = findViewById(R.id.etRemark);
        Button btnOk = findViewById(R.id.btnOk);
        balanceTv.setText("可提现余额：" + getIntent().getStringExtra("money") + "元");
        al.setOnClickListener(v -> presenter.selectBankCard(line2, bankTv, nameTv, numTv));
        al.setClickable(false);
        btnOk.setOnClickListener(v -> presenter.btnOk(etMoney, etRemark, btnOk, al, balanceTv));
        presenter = new WithdrawalPresenter(this);
        presenter.subscribe();
    }

    @Override
    public void loadData() {
        presenter.info(al, bankTv, nameTv, numTv);
    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    @Override
    public void setPresenter(WithdrawalContract.Presenter presenter) {
    }

    @Override
    protected void onDestroy() {
        presenter.unsubscribe();
        super.onDestroy();
    }
}
