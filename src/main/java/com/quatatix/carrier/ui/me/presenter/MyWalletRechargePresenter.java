/*
 * Drives the wallet recharge screen. recharge checks the amount and starts an Alipay or WeChat Pay
 * payment into the account stored under SPKey.accType_id_5. jieSuan moves money between the
 * owner's stored accounts after a confirmation dialog. subscribe must run first, because it takes
 * the activity from the view and creates the WeChat API that the other methods use. The Alipay
 * result travels from a worker thread to the handler, and a WxPayEvent with isSuccess set closes
 * the screen the same way; all account ids are read from SPUtils preferences, not from the view.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.WXEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.MyWalletRechargeContract;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.widget.SelectSexDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWalletRechargePresenter implements MyWalletRechargeContract.Presenter {

    BaseActivity mContext;

    private MyWalletRechargeContract.ViewPart viewPart;
    /**
     * Target account for jieSuan. Each call resets it to the fuel account id before matching the
     * chosen account type.
     */
    private String payAccountId;
    private final Handler handler;
    private IWXAPI msgApi;

    @SuppressLint("HandlerLeak")
    public MyWalletRechargePresenter(MyWalletRechargeContract.ViewPart viewPart) {
        this.viewPart = viewPart;
        payAccountId = "";
        // Created without a Looper, so it binds to the looper of the thread that builds the
        // presenter. payV2's worker thread posts here so that finish runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 220 is the only code handled; payV2 sends it once Alipay returns. The
                    // activity is closed whatever result map msg.obj holds, since the map is only
                    // logged.
                    case 220:
                        Log.d(EventBus.TAG, "handleMessage: " + msg);
                        mContext.finish();
                        break;

                    default:
                        break;
                }
            }

        };
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
        // Created here rather than in the constructor because it needs the activity context, and
        // recharge's WeChat branch depends on it having been set.
        msgApi = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
    }

    @SuppressLint("CheckResult")
    @Override
    public void recharge(String payType, String intentString, final TextView tvType, EditText money, EditText mark) {
        // Only a consumption-account recharge needs an account chosen in tvType. An empty choice or
        // the fuel account label is refused before the amount is checked.
        if ("消费账户-充值".equals(intentString)) {
            String accountType = tvType.getText().toString().trim();
            if (TextUtils.isEmpty(accountType) || "油费账户".equals(accountType)) {
                ToastUtils.showShort(mContext, "请选择账户");
                return;
            }
        }

        String rMoney = money.getText().toString().trim();
        String rMark = mark.getText().toString().trim();

        // An empty amount moves focus to the field. Otherwise the text is parsed, and a value
        // equal to zero, such as "0.00", or text that is no number stops with a toast.
        if (TextUtils.isEmpty(rMoney)) {
            mContext.getFocuable(money);
            ToastUtils.showShort(mContext, "请填写金额");
            return;
        } else {
            if (NumberUtils.parseDoubleNumber(rMoney) == 0) {
                ToastUtils.showShort(mContext, "充值金额不能为0");
                return;
            }
        }

        // Any pay type other than the Alipay label takes the WeChat Pay branch below.
        if ("支付宝".equals(payType)) {
            AppModel.getInstance().rechargeByAlipay((String) SPUtils.get(mContext, SPKey.platformId, ""), (String) SPUtils.get(mContext, SPKey.id, ""), (String) SPUtils.get(mContext, SPKey.accType_id_5, ""), rMoney, mark.getText().toString().trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Status 200 carries the order string in the nested data, and payV2 hands
                        // it to the Alipay SDK. Any other status only shows the server's message.
                        if (baseResponse.getStatus() == 200) {
                            String orderInfo = baseResponse.getData().getData();
                            payV2(orderInfo);
                        } else {
                            ToastUtils.showShort(mContext, baseResponse.getMessage());
                        }
                    }, error -> loadError(error));
        } else {
            // The server builds the prepay order, and onNextStep copies its fields one-for-one
            // into a PayReq; extData is a fixed string.
            AppModel.getInstance().rechargeByWxPay(
                    (String) SPUtils.get(mContext, SPKey.platformId, ""),
                    (String) SPUtils.get(mContext, SPKey.id, ""),
                    (String) SPUtils.get(mContext, SPKey.accType_id_5, ""),
                    rMoney, mark.getText().toString().trim(),
                    new BaseApi.CallBack<WXEntity>(mContext) {
                        @Override
                        public void onPreStep() {
                            Log.d(EventBus.TAG, "onErrorStep: ");
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNextStep(WXEntity data, String resultMsg) {
                            Log.d(EventBus.TAG, "settlementCount: " + data);
                            PayReq request = new PayReq();
                            request.appId = data.getAppid();
                            request.partnerId = data.getPartnerid();
                            request.prepayId = data.getPrepayid();
                            request.nonceStr = data.getNoncestr();
                            request.timeStamp = data.getTimestamp();
                            request.packageValue = data.getPackageX();
                            request.sign = data.getSign();
                            request.extData = "app data";
                            Log.d(EventBus.TAG, "req: " + request.toString());
                            Toast.makeText(mContext, "正常调起支付", Toast.LENGTH_SHORT).show();
                            // Registers the app id returned with the order, not the one given to
                            // createWXAPI, before the request is sent to WeChat.
                            msgApi.registerApp(data.getAppid());
                            msgApi.sendReq(request);
                            Log.i(">>>>>", request.partnerId);
                        }

                        @Override
                        public void onErrorStep(Throwable e) {
                            Log.d(EventBus.TAG, "onErrorStep: " + e);
                        }

                        @Override
                        public void onCompleteStep() {
                            Log.d(EventBus.TAG, "onErrorStep: ");
                        }
                    });
        }
    }

    /**
     * Error sink for the Alipay order request. It only logs, so no toast appears when the request
     * fails.
     */
    private void loadError(Throwable error) {
        Log.d(EventBus.TAG, "loadError: " + error);
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to the handler as message 220.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = 220;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showMenu(final TextView tv) {
        final ArrayList<String> mStringList = new ArrayList<String>();
        mStringList.add("油费账户");
        mStringList.add("气费账户");
        final SelectSexDialog dia = new SelectSexDialog(mContext, mContext.getWindowManager(), mStringList, tv, "转账账户类型");
        dia.ShowDialog();
        dia.getQx().setOnClickListener(view -> dia.closeDialog());
    }

    @Override
    public void jieSuan(String intentString, TextView accountType, EditText money, EditText mark) {
        String rMoney = money.getText().toString().trim();
        String rMark = mark.getText().toString().trim();

        // Same amount checks as in recharge: empty focuses the field, and a zero value is refused.
        if (TextUtils.isEmpty(rMoney)) {
            mContext.getFocuable(money);
            ToastUtils.showShort(mContext, "请填写金额");
            return;
        } else {
            if (NumberUtils.parseDoubleNumber(rMoney) == 0) {
                ToastUtils.showShort(mContext, "充值金额不能为0");
                return;
            }
        }

        // Defaults to the fuel account id, so type text matching none of the three labels below
        // transfers to that account.
        payAccountId = (String) SPUtils.get(mContext, SPKey.accType_id_2, "");
        switch (accountType.getText().toString().trim()) {
            case "油费账户":
                payAccountId = (String) SPUtils.get(mContext, SPKey.accType_id_2, "");
                break;
            case "气费账户":
                payAccountId = (String) SPUtils.get(mContext, SPKey.accType_id_3, "");
                break;
            case "ETC账户":
                payAccountId = (String) SPUtils.get(mContext, SPKey.accType_id_4, "");
                break;
        }

        // money and mark are read again when the user confirms, so the values sent are whatever
        // the fields hold then, not rMoney.
        mContext.showDialog("确认充值吗？", view -> {
            // flag blocks a second transfer while one is in flight; every callback sets it back to
            // true.
            if (flag) {
                flag = false;
                mContext.showProgressDialog("正在充值");
                AppModel.getInstance().carOwnerAccountTransfer(
                        (String) SPUtils.get(mContext, SPKey.accType_id_1, ""),
                        (String) SPUtils.get(mContext, SPKey.platformId, ""),
                        "消费账户-充值".equals(intentString) ? payAccountId : (String) SPUtils.get(mContext, SPKey.accType_id_5, ""),
                        "消费账户-充值".equals(intentString) ? "08" : "09",
                        money.getText().toString().trim(),
                        mark.getText().toString().trim(),
                        new BaseApi.CallBack<Object>(mContext) {
                            @Override
                            public void onPreStep() {
                                Log.d(EventBus.TAG, "onErrorStep: ");
                            }

                            @Override
                            public void onNextStep(Object data, String resultMsg) {
                                // On success it clears the progress dialog, resets flag and closes
                                // the screen.
                                mContext.dismissDialog();
                                flag = true;
                                ToastUtils.showShort(mContext, "充值成功");
                                mContext.finish();
                            }

                            @Override
                            public void onErrorStep(Throwable e) {
                                mContext.dismissDialog();
                                flag = true;
                                Log.d(EventBus.TAG, "onErrorStep: " + e);
                            }

                            @Override
                            public void onCompleteStep() {
                                flag = true;
                                mContext.dismissDialog();
                                Log.d(EventBus.TAG, "onErrorStep: ");
                            }
                        });
            }
        });
    }

    /**
     * Shared between the confirm click handler and the transfer callbacks in jieSuan. It starts
     * true, so the first confirmation goes through.
     */
    boolean flag = true;

    @Override
    public void unsubscribe() {

    }

    @Subscribe
    public void onMessageEvent(WxPayEvent wxPayEvent) {
        if (wxPayEvent != null && wxPayEvent.isSuccess) {
            ToastUtils.showShort(mContext, "充值成功");
            mContext.finish();
        }
    }

}
