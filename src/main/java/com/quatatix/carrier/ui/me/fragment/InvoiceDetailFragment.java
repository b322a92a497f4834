/*
 * Shows one invoice application linked to a settlement and lets the user pay its fee by WeChat or
 * Alipay. The settlement id is read from the host activity's intent in onViewCreated. getDetail
 * then turns it into an invoice id, fetches the invoice detail, stores it in detailEntity and
 * calls initUI, which redraws everything through initDetail. getDetail runs again on every
 * onResume, so the screen is rebuilt from fresh data each time, and initDetail must reset any view
 * it may have shown before. The pay button reads the shared detailEntity and settlementId when
 * clicked. It then sends either a WeChat PayReq or an Alipay order string, the latter on a worker
 * thread whose result is posted back through aliHandler.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.InvoiceDetailEntity;
import com.quatatix.carrier.entity.InvoiceIDEntity;
import com.quatatix.carrier.entity.WXEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.InvoiceDetailContract;
import com.quatatix.carrier.ui.me.presenter.InvoiceDetailPresenter;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InvoiceDetailFragment extends BaseFragment implements InvoiceDetailContract.ViewPart {

    /**
     * Unbinder returned by ButterKnife in onCreateView; it is released in onDestroyView so the
     * bound view fields stop pointing at a destroyed view.
     */
    private Unbinder bind;
    /**
     * Replaced in onViewCreated by the intent extra "settlementId", which is null when the intent
     * lacks it. Both the invoice-id lookup and the two pay requests send this value.
     */
    private String settlementId = "";
    private InvoiceDetailContract.Presenter presenter;
    /**
     * Latest invoice detail from the server. It stays null until the first detail response
     * arrives, which is why initUI returns early while it is null.
     */
    private InvoiceDetailEntity detailEntity;

    @BindView(R.id.cl_item_fee)
    public ConstraintLayout clItemFee;
    @BindView(R.id.tv_invoice_fee)
    public TextView tvFee;
    @BindView(R.id.cl_pay)
    public ConstraintLayout clPay;

    @BindView(R.id.tv_invoice_status)
    public TextView tvStatus;
    @BindView(R.id.tv_invoice_nature)
    public TextView tvNature;
    @BindView(R.id.tv_invoice_type)
    public TextView tvType;
    @BindView(R.id.tv_invoice_time)
    public TextView tvTime;
    @BindView(R.id.tv_invoice_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_invoice_content)
    public TextView tvContent;
    @BindView(R.id.tv_invoice_tex_id)
    public TextView tvTexId;
    @BindView(R.id.tv_invoice_title)
    public TextView tvTitle;
    @BindView(R.id.tv_invoice_receiver)
    public TextView tvReceiver;
    @BindView(R.id.tv_invoice_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_invoice_address)
    public TextView tvAddress;
    @BindView(R.id.tv_invoice_reason)
    public TextView tvReason;
    @BindView(R.id.tv_invoice_item_reason)
    public TextView tvItemReason;
    @BindView(R.id.iv_invoice_type)
    public ImageView ivType;

    @BindView(R.id.cb_pay_wx)
    public CheckBox cbPayWX;
    @BindView(R.id.cb_pay_ali)
    public CheckBox cbPayALi;
    @BindView(R.id.btn_pay)
    public Button btnPay;

    /**
     * The annotated fields are bound here and cleared in onDestroyView, so they hold views only
     * between those two calls.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_detail, container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here so that getDetail, which onResume calls after this method, has an id to send.
        settlementId = mActivity.getIntent().getStringExtra("settlementId");
        // A presenter already supplied through setPresenter is kept; a new one is created only
        // when none exists.
        if (presenter == null) {
            presenter = new InvoiceDetailPresenter(this);
        }
        presenter.subscribe();
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void loadData() {
        getDetail();
    }

    @Override
    public void initUI() {
        if (detailEntity == null) {
            return;
        }
        initDetail();
    }

    @Override
    public void setPresenter(InvoiceDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws, as the binding class shows, so this must run once
        // per created view.
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the screen. After a payment finished in another app, the
        // status shown here is therefore reloaded from the server.
        getDetail();
    }

    /**
     * Two chained requests: the settlement id is first mapped to a list of invoice ids, then one
     * of those ids is used to load the detail. Only the inner success callback writes detailEntity
     * and redraws. All error callbacks are empty, so a failure leaves the screen as it was.
     */
    private void getDetail() {
        AppModel.getInstance().getInvoiceID(settlementId, new BaseApi.CallBackForList<InvoiceIDEntity>(mActivity) {
            @Override
            public void onNextStep(InvoiceIDEntity entity, String msg) {
                // Only the first item's invoice is shown; any other entries in the list are
                // ignored.
                String invoiceId = entity.getItemList().get(0).getInvoiceId();

                AppModel.getInstance().getInvoiceDetail(invoiceId, new BaseApi.CallBack<InvoiceDetailEntity>(mActivity) {
                    @Override
                    public void onNextStep(InvoiceDetailEntity entity, String msg) {
                        detailEntity = entity;
                        initUI();
                    }

                    @Override
                    public void onCompleteStep() {
                    }

                    @Override
                    public void onErrorStep(Throwable e) {
                    }

                    @Override
                    public void onPreStep() {
                    }
                });
            }

            @Override
            public void onNoData() {
                // The toast tells the user that no data was found.
                ToastUtils.showLong(mActivity, "查无数据");
            }

            @Override
            public void onCompleteStep() {
            }

            @Override
            public void onErrorStep(Throwable e) {
            }

            @Override
            public void onPreStep() {
            }
        });
    }

    /**
     * The fee row, the pay controls and the rejection reason are hidden first and shown again only
     * for their status, so a refresh after payment does not leave them visible. The
     * checkbox listeners and the pay click handler are set again on every call, replacing the
     * earlier ones.
     */
    private void initDetail() {

        initCBs();
        initPay();

        clItemFee.setVisibility(View.GONE);
        clPay.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        tvItemReason.setVisibility(View.GONE);
        tvReason.setText("");

        // Both statuses must be non-empty; otherwise the status label keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(detailEntity.getApplyStatus()) && !TextUtils.isEmpty(detailEntity.getPayStatus())) {
            // getStatus merges the two server fields into one display code. For example,
            // applyStatus "2" with payStatus "0" gives "2", which is shown as awaiting payment
            // together with the fee row and pay controls.
            String status = getStatus(detailEntity.getApplyStatus(), detailEntity.getPayStatus());
            // Code "1", and the empty string returned for an unknown applyStatus, match no case,
            // so the label is left untouched.
            switch (status) {
                case "2":
                    tvStatus.setText("待支付");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.blue_ysd));

                    clItemFee.setVisibility(View.VISIBLE);
                    clPay.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                    // The fee is divided by 100.0 before formatting. An invoiceFee of 1250 is
                    // passed to getStringNumber as 12.5 with 2 as the second argument, and "元" is
                    // appended.
                    tvFee.setText(NumberUtils.getStringNumber(detailEntity.getInvoiceFee() / 100.0, 2) + "元");
                    break;
                case "3":
                    tvStatus.setText("开票中");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.orange_ysd));
                    break;
                case "4":
                    tvStatus.setText("已开票");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.gray6_ysd));
                    break;
                case "5":
                    tvStatus.setText("未通过");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.red_ysd));

                    // For the rejected status, the server's remark is shown as the reason.
                    tvItemReason.setVisibility(View.VISIBLE);
                    tvReason.setText(detailEntity.getRemark());
                    break;
            }
        }
        isPay();
        //构建视图
        // 发票性质
        if (!TextUtils.isEmpty(detailEntity.getNature())) {
            // Nature, type and content each map the codes "1" and "2" to fixed labels; any other
            // code leaves the previous text in place.
            if (detailEntity.getNature().equals("1")) {
                tvNature.setText("电子发票");
            } else if (detailEntity.getNature().equals("2")) {
                tvNature.setText("纸制发票");
            }
        }
        // 发票类型
        if (!TextUtils.isEmpty(detailEntity.getType())) {
            if (detailEntity.getType().equals("1")) {
                tvType.setText("增值税普通发票");
                ivType.setImageResource(R.drawable.putongfapiao_ysd);
            } else if (detailEntity.getType().equals("2")) {
                tvType.setText("增值税专用发票");
                ivType.setImageResource(R.drawable.zhuanyongfapiao_ysd);
            }
        }
        // 发票内容
        if (!TextUtils.isEmpty(detailEntity.getContent())) {
            if (detailEntity.getContent().equals("1")) {
                tvContent.setText("明细");
            } else if (detailEntity.getContent().equals("2")) {
                tvContent.setText("运输服务");
            }
        }
        // 申请时间
        tvTime.setText(detailEntity.getApplyTime());
        // 开票金额
        tvAmount.setText(NumberUtils.getStringNumber(detailEntity.getInvoiceAmount() / 100.0, 2) + "元");
        // 纳税人识别编号
        tvTexId.setText(detailEntity.getInvoiceNum());
        // 开票单位名称
        tvTitle.setText(detailEntity.getCompanyName());
        // 接收人
        tvReceiver.setText(detailEntity.getRecipients());
        // 接收人电话
        tvPhone.setText(detailEntity.getRecipientsMobile());
        // 接收人地址
        tvAddress.setText(detailEntity.getRecipientsAddress());
    }

    private void isPay() {
        if ("0".equals(detailEntity.getPayStatus())) {

        } else {

        }
    }

    /**
     * Keeps the two payment checkboxes mutually exclusive. Checking one makes it unclickable, so
     * tapping it cannot uncheck it, and it also unchecks the other box and makes that one
     * clickable again. Before either box is checked, both may be clear.
     */
    private void initCBs() {
        cbPayWX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Calling setChecked(false) on the other box fires that box's listener with
                    // isChecked false, which does nothing, so the two listeners never trigger each
                    // other in a loop.
                    cbPayWX.setClickable(false);
                    cbPayALi.setChecked(false);
                    cbPayALi.setClickable(true);
                }
            }
        });

        cbPayALi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbPayALi.setClickable(false);
                    cbPayWX.setChecked(false);
                    cbPayWX.setClickable(true);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initPay() {

        // The handle is stored in msgApi so that the WeChat success callback below can register
        // and send through it.
        msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat branch wins if both boxes are checked; if neither is checked, the
                // click does nothing.
                if (cbPayWX.isChecked()) {
                    // The platform id comes from shared preferences, with an empty string when
                    // unset. It is sent along with the invoice id, shipper, settlement, amount,
                    // fee and invoice number, and the server replies with the payment parameters.
                    AppModel.getInstance().invoicePayFeeByWxPay(detailEntity.getId(), (String) SPUtils.get(mActivity, SPKey.platformId, ""),
                            detailEntity.getShipperId(), settlementId, detailEntity.getInvoiceAmount(), detailEntity.getInvoiceFee(),
                            detailEntity.getInvoiceNum(), new BaseApi.CallBack<WXEntity>(mActivity) {
                                @Override
                                public void onNextStep(WXEntity entity, String msg) {
                                    // Every payment field, including sign, comes straight from the
                                    // server response; the app computes none of them.
                                    PayReq req = new PayReq();
                                    req.appId = entity.getAppid();
                                    req.partnerId = entity.getPartnerid();
                                    req.prepayId = entity.getPrepayid();
                                    req.nonceStr = entity.getNoncestr();
                                    req.timeStamp = entity.getTimestamp();
                                    req.packageValue = entity.getPackageX();
                                    req.sign = entity.getSign();
                                    req.extData = "app data";

                                    Log.d("wxPay", "req: " + req.toString());
                                    Toast.makeText(mActivity, "正常调起支付", Toast.LENGTH_SHORT).show();
                                    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                    msgApi.registerApp(entity.getAppid());
                                    // sendReq only launches the payment and nothing here waits for
                                    // its outcome; the onResume refetch is what updates the status
                                    // shown.
                                    msgApi.sendReq(req);
                                    Log.i(">>>>>", req.partnerId);

                                }

                                @Override
                                public void onCompleteStep() {
                                }

                                @Override
                                public void onErrorStep(Throwable e) {
                                }

                                @Override
                                public void onPreStep() {
                                }

                            });

                } else if (cbPayALi.isChecked()) {
                    // The Alipay branch uses Rx directly: the request runs on an io thread and the
                    // result is handled on the main thread. A status of 200 passes the nested
                    // order string to aliPay, and any other status shows the server message.
                    // Errors reach an empty consumer and are dropped.
                    AppModel.getInstance().invoicePayFeeByAlipay(detailEntity.getId(), (String) SPUtils.get(mActivity, SPKey.platformId, ""),
                            detailEntity.getShipperId(), settlementId, detailEntity.getInvoiceAmount(), detailEntity.getInvoiceFee(),
                            detailEntity.getInvoiceNum())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if (response.getStatus() == 200) {
                                    aliPay(response.getData().getData());
                                } else {
                                    ToastUtils.showShort(mActivity, response.getMessage());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                }
            }
        });
    }

    /**
     * Created in initPay and used by the WeChat success callback; each redraw replaces it with a
     * new handle.
     */
    private IWXAPI msgApi;

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread instead of the main
     * thread. That thread posts the result map to aliHandler as a Message whose what is 220.
     */
    public void aliPay(String orderinfo) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderinfo, true);

            Message msg = new Message();
            msg.what = 220;
            msg.obj = result;
            aliHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private final Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    /**
     * applyStatus "1" gives "1" and "3" gives "4". "4" gives "5", and any other value gives "".
     * With applyStatus "2", payStatus "0" gives "2", "1" gives "3" and anything else gives "4"; a
     * null payStatus counts as "1". For example, "2" with "1" yields "3", shown as invoicing in
     * progress. applyStatus must not be null, because switching on a null String throws
     * NullPointerException.
     */
    private String getStatus(String applyStatus, String payStatus) {
        String tempStatus = "";
        if (payStatus == null) {
            payStatus = "1";
        }
        switch (applyStatus) {
            case "1":
                tempStatus = "1";
                break;
            case "2":
                if (payStatus.equals("0")) {
                    // 待支付
                    tempStatus = "2";
                } else if (payStatus.equals("1")) {
                    // 已支付
                    tempStatus = "3";
                } else {
                    // 其他支付状态视为已开票
                    tempStatus = "4";
                }
                break;
            case "3":
                tempStatus = "4";
                break;
            case "4":
                tempStatus = "5";
                break;
        }
        return tempStatus;
    }

}
