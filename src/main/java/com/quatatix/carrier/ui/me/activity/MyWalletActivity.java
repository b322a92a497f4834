/*
 * The wallet menu. Each time it shows, it loads the user's accounts: the cash balance (yuan) goes
 * with the cash-account row to WithdrawalActivity as "money", and the ids of the cash and main
 * consumer accounts are stored under the keys ConsumerAccountActivity uses, for the withdrawal
 * and the recharge. The other rows open the consumer accounts, the bank card, the trade password
 * and the forgotten trade password; the bank-card row shows the first bound card.
 */
package com.quatatix.carrier.ui.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.BankListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.entity.AccountInfoResponse;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SP;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no presenter; the accounts are loaded in onResume, and the rows navigate from onViewClicked.
 */
public class MyWalletActivity extends NoMvpBaseActivity {
    @BindView(R.id.tvMenuName)
    TextView tvMenuName;
    @BindView(R.id.oivCashAccount)
    LinearLayout oivCashAccount;
    @BindView(R.id.oivConsumerAccount)
    LinearLayout oivConsumerAccount;
    @BindView(R.id.oivBankCard)
    LinearLayout oivBankCard;
    @BindView(R.id.oivTradePassword)
    LinearLayout oivTradePassword;
    @BindView(R.id.oivForgotTradePassword)
    LinearLayout oivForgotTradePassword;
    @BindView(R.id.oivCashAccountViewLine)
    View oivCashAccountViewLine;
    @BindView(R.id.oivBankCardViewLine)
    View oivBankCardViewLine;
    @BindView(R.id.oivForgotViewLine)
    View oivForgotViewLine;

    /**
     * Holds the last loaded cash balance. It stays "0.00" until the first load, and it keeps the
     * old value if a later load fails.
     */
    private String money = "0.00";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的钱包");
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        // Reloads each time the screen returns to the front, so the balance is fresh after a
        // withdrawal. The subscription's disposable is discarded, hence the CheckResult
        // suppression.
        super.onResume();
        AppModel.getInstance().getAccountInfoPagging(SP.getId(this), "")
                .subscribe(response -> {
                    for (AccountInfoResponse.ItemListBean item : response.getData().getItemList()) {
                        // The available balance is divided by 100 and formatted to two decimals,
                        // e.g. "12345" gives "123.45". If several items have accType "0", the last
                        // one wins.
                        if ("0".equals(item.getAccType())) {
                            money = NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(item.getAvailableBalance()) / 100.0, 2);
                            SPUtils.put(this, SPKey.accType_id_1, item.getId());
                        } else if ("1".equals(item.getAccType())) {
                            // An accType "1" item's id is stored under accType_id_5; items of any
                            // other type are skipped.
                            SPUtils.put(this, SPKey.accType_id_5, item.getId());
                        }
                    }
                }, e -> Log.d(EventBus.TAG, "loadError: " + e));
    }

    private void openFirstBankCard() {
        AppModel.getInstance().getBankCardList(SP.getId(this), 1, new BaseApi.CallBackForList<BankListEntity>(this) {
            @Override
            public void onNextStep(BankListEntity data, String msg) {
                // Opens UnbindBankCardActivity for the first card only, passing its holder,
                // number, type and id.
                BankListEntity.ItemListBean card = data.getItemList().get(0);
                Intent intent = new Intent(mActivity, UnbindBankCardActivity.class);
                intent.putExtra("cardHolder", card.getRealName());
                intent.putExtra("cardNum", card.getBankCard());
                intent.putExtra("bankType", card.getBankType());
                intent.putExtra("id", card.getId());
                startActivity(intent);
            }

            @Override
            public void onNoData() {
                // Reached when there is no card to open; the user stays on the wallet.
                ToastUtils.showShort(mActivity, "暂无绑定的银行卡");
            }

            @Override
            public void onErrorStep(Throwable e) {
            }

            @Override
            public void onCompleteStep() {
            }

            @Override
            public void onPreStep() {
            }
        });
    }

    @OnClick({R.id.oivCashAccount, R.id.oivConsumerAccount, R.id.oivBankCard, R.id.oivTradePassword, R.id.oivForgotTradePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oivCashAccount:
                // Sends the balance string as it is, so tapping before the first load passes
                // "0.00".
                Intent intent = new Intent(this, WithdrawalActivity.class);
                intent.putExtra("money", money);
                startActivity(intent);
                break;
            case R.id.oivConsumerAccount:
                jumpToActivity(ConsumerAccountActivity.class);
                break;
            case R.id.oivBankCard:
                openFirstBankCard();
                break;
            case R.id.oivTradePassword:
                jumpToActivity(TradePasswordActivity.class);
                break;
            case R.id.oivForgotTradePassword:
                // Opens the screen without "changeType", so its title reads 重置交易密码.
                jumpToActivity(ChangePasswordYSDActivity.class);
                break;
        }
    }
}
