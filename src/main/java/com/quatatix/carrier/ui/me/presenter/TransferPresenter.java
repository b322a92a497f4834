/*
 * Drives the transfer form. The balances come from the extras ConsumerAccountActivity passes,
 * keyed by account label; the oil account is shown first. showMenu picks the account type and
 * shows its balance. transfer checks the name, the phone and the amount (not above the shown
 * balance) and sends the amount from the chosen account (the id ConsumerAccountActivity stored) to
 * the named user's account of the same type; on success the server's message is shown and the
 * screen closes.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.TransferContract;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ValidatorUtils;
import com.quatatix.carrier.widget.SelectSexDialog;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class TransferPresenter implements TransferContract.Presenter {

    /**
     * Taken from the view in subscribe. initData, showMenu and transfer all read its intent extras
     * or show toasts through it.
     */
    private NoMvpBaseActivity mContext;

    private TransferContract.ViewPart viewPart;

    public TransferPresenter(TransferContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void initData(TextView tvBalance, AutoLinearLayout rl) {
        // Starts on the oil account's balance, which matches the label transfer maps to
        // accType_id_2 by default.
        tvBalance.setText(mContext.getIntent().getStringExtra("油费账户"));
        // A tap on the form outside the fields closes the keyboard.
        rl.setOnClickListener(v -> KeyBoardUtils.closeKeybord(mContext, rl));
    }

    @Override
    public void showMenu(TextView tvType, TextView tvBalance) {
        // These labels serve both as the intent extra keys for the balances and as the cases
        // transfer switches on, so renaming one breaks both lookups.
        final ArrayList<String> mStringList = new ArrayList<>(Arrays.asList("油费账户", "气费账户", "ETC账户"));
        final SelectSexDialog dia = new SelectSexDialog(mContext, mContext.getWindowManager(), mStringList, tvType, "转账账户类型");
        dia.ShowDialog();
        dia.getQx().setOnClickListener(view -> dia.closeDialog());
        dia.getlistview().setOnItemClickListener((adapterView, view, i, l) -> {
            tvType.setText(mStringList.get(i));
            // Switching type replaces the shown balance, and transfer later checks the amount
            // against that balance.
            tvBalance.setText(mContext.getIntent().getStringExtra(mStringList.get(i)));
            dia.closeDialog();
        });
    }

    @Override
    public void transfer(TextView tvType, EditText etMoney, EditText etNote, EditText etName, EditText etPhone, TextView tvBalance) {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Checks run in order: name, phone, empty amount, zero amount, then over balance. The
        // first failure shows a toast and stops.
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, "请输入对方姓名");
            return;
        }
        if (!ValidatorUtils.isMobile(phone)) {
            ToastUtils.showShort(mContext, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            mContext.getFocuable(etMoney);
            ToastUtils.showShort(mContext, "请输入转账金额");
            return;
        }
        // Double.valueOf("0.00") is also 0, so any zero form is rejected.
        if (Double.valueOf(money) == 0) {
            ToastUtils.showShort(mContext, "转账金额不能为0");
            return;
        }
        // Compares against the balance text on screen. An amount of 50 against a shown 30.00 is
        // rejected; 30 against 30.00 passes.
        if (Double.valueOf(money) > NumberUtils.parseDoubleNumber(tvBalance.getText().toString())) {
            ToastUtils.showShort(mContext, "账户余额不足");
            return;
        }
        // The oil label and any unmatched label keep accType_id_2. 气费账户 maps to accType_id_3, and
        // ETC账户 maps to accType_id_4.
        String accountKey = SPKey.accType_id_2;
        switch (tvType.getText().toString().trim()) {
            case "气费账户":
                accountKey = SPKey.accType_id_3;
                break;
            case "ETC账户":
                accountKey = SPKey.accType_id_4;
                break;
        }
        // Sends the stored account id for the chosen type (empty if none is stored), plus the
        // trimmed name, phone, amount text and note.
        AppModel.getInstance().transferToUser((String) SPUtils.get(mContext, accountKey, ""), name, phone, money,
                etNote.getText().toString().trim(), new BaseApi.CallBack<Object>(mContext) {
                    @Override
                    public void onPreStep() {
                    }

                    @Override
                    public void onNextStep(Object data, String msg) {
                        ToastUtils.showShort(mContext, msg);
                        mContext.finish();
                    }

                    @Override
                    public void onErrorStep(Throwable e) {
                        // Failures are only logged, and the form stays open.
                        Log.d(EventBus.TAG, "onErrorStep: " + e);
                    }

                    @Override
                    public void onCompleteStep() {
                    }
                });
    }

    @Override
    public void unsubscribe() {
    }
}
