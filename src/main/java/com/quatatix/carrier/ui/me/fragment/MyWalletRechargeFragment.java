/*
 * Wallet recharge screen whose layout and submit path depend on the intentString passed to its
 * constructor. When it equals "现金账户-充值", the type row is hidden and the 支付宝 and 微信 buttons and
 * their dividers are shown; otherwise only the type row shows. Button clicks pass the bound views
 * to MyWalletRechargeContract.Presenter, which reads the amount and note itself. The tvTest button
 * instead opens a local amount dialog that calls AppModel.carOwnerAccountTransfer directly.
 * Results arrive either through that call's callback or as a WxPayEvent over EventBus, and both
 * paths close the host activity.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.MyWalletRechargeContract;
import com.quatatix.carrier.ui.me.presenter.MyWalletRechargePresenter;
import com.quatatix.carrier.ui.me.presenter.WxPayEvent;
import com.quatatix.carrier.utils.CashierInputFilter;
import com.quatatix.carrier.utils.EditTextJudgeNumberWatcher;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.widget.CustomDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 充值
@SuppressLint("ValidFragment")
public class MyWalletRechargeFragment extends BaseFragment implements MyWalletRechargeContract.ViewPart {
    //银行卡充值    微信，支付宝
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.tvZFB)
    LinearLayout tvZFB;// 支付宝
    @BindView(R.id.tvWX)
    LinearLayout tvWX;
    @BindView(R.id.tvJieSuan)
    LinearLayout tvJieSuan;
    /**
     * Created in onViewCreated only if setPresenter has not already supplied one; every click
     * branch except tvTest goes through it.
     */
    private MyWalletRechargeContract.Presenter presenter;


    /**
     * Replaced by a new dialog on each showAmountDialog call; the cancel and OK handlers
     * dismiss whatever dialog the field holds when they are clicked.
     */
    private CustomDialog mAmountDialog;
    /**
     * Mode switch read in onViewCreated, onViewClicked and the dialog's OK handler. Only an exact
     * match with "现金账户-充值" selects the cash-account path; any other value, including null, takes
     * the else branches.
     */
    private String intentString;
    /**
     * Divider rows that are shown only in cash-account mode, together with tvZFB and tvWX.
     */
    @BindView(R.id.line1)
    AutoRelativeLayout line1;
    @BindView(R.id.line2)
    AutoRelativeLayout line2;
    private Handler handler;

    /**
     * The value is kept only in this field, not in an arguments Bundle, so the ValidFragment lint
     * warning for a constructor with arguments is suppressed.
     */
    @SuppressLint("ValidFragment")
    public MyWalletRechargeFragment(String intentString) {
        Log.d("adas:", intentString);
        this.intentString = intentString;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps a presenter injected through setPresenter; otherwise builds one bound to this
        // view.
        if (presenter == null) {
            presenter = new MyWalletRechargePresenter(this);
        }
        presenter.subscribe();
        // Putting the constant first in equals keeps a null intentString on the else branch
        // instead of throwing.
        if ("现金账户-充值".equals(intentString)) {
            llType.setVisibility(View.GONE);
            tvZFB.setVisibility(View.VISIBLE);
            tvWX.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            llType.setVisibility(View.VISIBLE);
            tvZFB.setVisibility(View.GONE);
            tvWX.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        // Registering lets onMessageEvent receive WxPayEvent; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        // 输入数字的字数长度和小数点后面最多两位
        etMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoney, 10, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops WxPayEvent delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wallet_recharge, container, false);
        // Fills the @BindView fields and wires the @OnClick handler; onViewCreated reads these
        // fields right after this returns.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void loadData() {
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(MyWalletRechargeContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @OnClick({R.id.tvZFB, R.id.tvWX, R.id.tvType, R.id.tvJieSuan, R.id.tvTest})
    public void onViewClicked(View view) {
        // tvZFB and tvWX differ only in the channel label passed to recharge. The presenter
        // receives the views themselves and reads tvType, etMoney and etNote when it runs.
        switch (view.getId()) {
            case R.id.tvZFB:
                presenter.recharge("支付宝",intentString, tvType, etMoney,etNote);
                break;
            case R.id.tvWX:
                presenter.recharge("微信",intentString, tvType, etMoney,etNote);
                break;
            case R.id.tvType:
                presenter.showMenu(tvType);
                break;
            case R.id.tvJieSuan:
                presenter.jieSuan(intentString, tvType, etMoney, etNote);
                break;
            // tvTest skips the presenter and opens the local amount dialog.
            case R.id.tvTest:
                showAmountDialog("充值", "请输入充值金额");
                break;
            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    public void showAmountDialog(String title, String text) {
        View setView = View.inflate(getActivity(), R.layout.dialog_group_display_name_change, null);
        mAmountDialog = new CustomDialog(getActivity(),
                setView, R.style.MyDialog);
        EditText etName = setView.findViewById(R.id.etName);

        TextView tvTitle = setView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        etName.setHint(text);
        etName.setSelection(0);

        CashierInputFilter cashierInputFilter = new CashierInputFilter();// 字符限制
        InputFilter[] filters = {cashierInputFilter};
        // setFilters replaces any filters declared in the layout, so CashierInputFilter is the
        // only one applied.
        etName.setFilters(filters);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims to two decimals. For "12.345" there are 6 - 1 - 2 = 3 digits after the
                // point, so the text becomes subSequence(0, 2 + 3) = "12.34" and the cursor moves
                // to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText calls this watcher again; the second pass finds nothing to
                        // change, which ends the recursion.
                        etName.setText(s);
                        etName.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etName.setText(s);
                    etName.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" passes unchanged.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etName.setText(s.subSequence(0, 1));
                        etName.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setView.findViewById(R.id.tvCancle).setOnClickListener(v -> mAmountDialog.dismiss());

        // An empty amount gets an error on etName and the dialog stays; any other amount picks the
        // request branch by intentString.
        setView.findViewById(R.id.tvOk).setOnClickListener(v -> {
            String amount = etName.getText().toString().trim();
            if (!TextUtils.isEmpty(amount)) {
                if ("现金账户-充值".equals(intentString)) {
                    // Cash-account mode passes accType_id_1, platformId and accType_id_5 with the
                    // code "09".
                    AppModel.getInstance().carOwnerAccountTransfer((String) SPUtils.get(getActivity(), SPKey.accType_id_1, ""),
                            (String) SPUtils.get(getActivity(), SPKey.platformId, ""),
                            (String) SPUtils.get(getActivity(), SPKey.accType_id_5, ""),
                            "09", amount, etNote.getText().toString(), new BaseApi.CallBack<Object>(getActivity()) {
                                @Override
                                public void onPreStep() {
                                    Log.d(EventBus.TAG, "onErrorStep: ");
                                }

                                @Override
                                public void onNextStep(Object response, String msg) {
                                    // On success, shows the server's message and closes the host
                                    // activity; errors are only logged.
                                    ToastUtils.showShort(mActivity, msg);
                                    mActivity.finish();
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
                } else {
                    // Other modes pass accType_id_2 and the code "08"; the callback behaves the
                    // same as above.
                    AppModel.getInstance().carOwnerAccountTransfer((String) SPUtils.get(getActivity(), SPKey.accType_id_1, ""),
                            (String) SPUtils.get(getActivity(), SPKey.platformId, ""),
                            (String) SPUtils.get(getActivity(), SPKey.accType_id_2, ""),
                            "08", amount, etNote.getText().toString(), new BaseApi.CallBack<Object>(getActivity()) {
                                @Override
                                public void onPreStep() {
                                    Log.d(EventBus.TAG, "onErrorStep: ");
                                }

                                @Override
                                public void onNextStep(Object response, String msg) {
                                    ToastUtils.showShort(mActivity, msg);
                                    mActivity.finish();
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
            } else {
                etName.setError("不能为空");
                return;
            }
            mAmountDialog.dismiss();
        });

        mAmountDialog.show();
    }
    @Subscribe // 订阅单个事件后续涉及到事件的参数，会根据参数类型自动选择订阅方法
    public void onMessageEvent(WxPayEvent wxPayEvent) {
        Log.d(EventBus.TAG, "onMessageEvent1: " + wxPayEvent.toString());
        if(wxPayEvent!=null){
           if (wxPayEvent.isSuccess) {
               ToastUtils.showShort(mActivity, "充值成功");
               mActivity.finish();
           }
        }
    }
}
