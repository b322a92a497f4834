/*
 * Shows the consumer account screen. On creation and on every resume, it fetches the account list
 * for the stored user id through AppModel. It writes the available balance and cumulative income
 * of three account types into text views, and saves each account's id through SPUtils for later
 * screens. The role type shared through SPUtils decides what a user may do: role "2" has the
 * recharge views hidden in createDriverView and recharge clicks refused with a toast in
 * onViewClicked. Clicks open recharge, transfer and detail-list activities, passing a title or the
 * shown balances as intent extras.
 */
package com.quatatix.carrier.ui.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.RxApiManager;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.entity.AccountInfoResponse;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ConsumerAccountActivity extends NoMvpBaseActivity {
    @BindView(R.id.appBar)
    LinearLayout appBar;
    @BindView(R.id.flToolbar)
    AutoFrameLayout flToolbar;
    @BindView(R.id.tvYFZH)
    TextView tvYFZH;
    @BindView(R.id.tvQFZH)
    TextView tvQFZH;
    @BindView(R.id.tvETCZH)
    TextView tvETCZH;
    @BindView(R.id.llChongZhi)
    LinearLayout llChongZhi;
    @BindView(R.id.llZhuanZhang)
    LinearLayout llZhuanZhang;
    @BindView(R.id.al_list_of_oivShouZhi)
    AutoLinearLayout alListOfOivShouZhi;
    @BindView(R.id.al_list_of_oivChongZhi)
    AutoLinearLayout alListOfOivChongZhi;
    @BindView(R.id.al_list_of_oivZhuanZhang)
    AutoLinearLayout alListOfOivZhuanZhang;
    @BindView(R.id.vChongzhi)
    View vChongzhi;
    @BindView(R.id.vZhuanZhang)
    View vZhuanZhang;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.lChongzhi)
    LinearLayout lChongZhi;
    @BindView(R.id.arlLine)
    AutoRelativeLayout arlLine;
    @BindView(R.id.tvYF)
    TextView tvYF;
    @BindView(R.id.tvQF)
    TextView tvQF;
    @BindView(R.id.tvETC)
    TextView tvETC;

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The role check runs before any data is loaded, so the recharge views are already hidden
        // for role "2" whatever the request later returns.
        super.onCreate(savedInstanceState);

        setTitleText("消费账户");
        createDriverView();
        initDatas();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consumer_account;
    }


    /**
     * There is no presenter; data comes straight from AppModel in initWallet.
     */
    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    /**
     * Role "2" loses every recharge entry point, the related dividers and the recharge-detail row.
     * The stored value is compared with "2".equals, so a missing key (default "") or a non-string
     * value leaves everything visible. Nothing makes these views visible again during the
     * activity's life.
     */
    private void createDriverView() {
        if ("2".equals(SPUtils.get(mActivity, SPKey.roleType, ""))) {
            vChongzhi.setVisibility(View.GONE);
            vZhuanZhang.setVisibility(View.GONE);
            lChongZhi.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            arlLine.setVisibility(View.GONE);
            alListOfOivChongZhi.setVisibility(View.GONE);

        }
    }

    /**
     * The single loading entry point, shared by onCreate and onResume.
     */
    private void initDatas() {
        initWallet();
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void initWallet() {
        // The request runs on the io scheduler, and results are delivered on the main thread,
        // which the setText calls below need. The second argument is passed as an empty string.
        AppModel.getInstance().getAccountInfoPagging((String) SPUtils.get(this, SPKey.id, ""), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Cancelled with this screen's other requests when it is destroyed.
                .doOnSubscribe(s -> RxApiManager.getInstance().add(this, s))
                .subscribe(response -> {
                    // Each item is routed by its accType string, and types other than "0" to "4"
                    // are skipped. Types "0" and "1" only have their ids saved, while "2", "3" and
                    // "4" also fill the balance and income views.
                    for (int i = 0; i < response.getData().getItemList().size(); i++) {
                        switch (response.getData().getItemList().get(i).getAccType()) {
                            case "0":
                                // The key mapping is not in numeric order: type "0" goes to
                                // accType_id_1 and type "1" to accType_id_5. Code reading these
                                // keys relies on exactly this mapping.
                                SPUtils.put(this, SPKey.accType_id_1, response.getData().getItemList().get(i).getId());
                                break;
                            case "1":
                                SPUtils.put(this, SPKey.accType_id_5, response.getData().getItemList().get(i).getId());
                                break;
                            case "2":
                                // Amounts arrive in cents: an availableBalance of 12345 becomes
                                // 123.45 before NumberUtils formats it with 2 decimals.
                                tvYFZH.setText(NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(response.getData().getItemList().get(i).getAvailableBalance()) / 100.0, 2));
                                SPUtils.put(this, SPKey.accType_id_2, response.getData().getItemList().get(i).getId());
                                // Unlike the balance, income is appended as a raw double: a
                                // totalIncome of 5000 shows as 累计收入：50.0, and 5 shows as
                                // 累计收入：0.05.
                                tvYF.setText("累计收入：" + Double.valueOf(response.getData().getItemList().get(i).getTotalIncome()) / 100.0);
                                break;
                            case "3":
                                tvQFZH.setText(NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(response.getData().getItemList().get(i).getAvailableBalance()) / 100.0, 2));
                                SPUtils.put(this, SPKey.accType_id_3, response.getData().getItemList().get(i).getId());
                                tvQF.setText("累计收入：" + Double.valueOf(response.getData().getItemList().get(i).getTotalIncome()) / 100.0);
                                break;
                            case "4":
                                tvETCZH.setText(NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(response.getData().getItemList().get(i).getAvailableBalance()) / 100.0, 2));
                                SPUtils.put(this, SPKey.accType_id_4, response.getData().getItemList().get(i).getId());
                                tvETC.setText("累计收入：" + Double.valueOf(response.getData().getItemList().get(i).getTotalIncome()) / 100.0);
                                break;
                        }
                    }
                }, e -> loadError(e));
    }

    /**
     * Failures are only logged under EventBus.TAG. The views keep the text they already had, so a
     * failed refresh leaves the last loaded balances on screen.
     */
    private void loadError(Throwable e) {
        Log.d(EventBus.TAG, "loadError: " + e);
    }

    /**
     * One handler serves every bound click; the binding forwards each click here and view.getId()
     * picks the action.
     */
    @OnClick({R.id.llChongZhi, R.id.llZhuanZhang, R.id.al_list_of_oivShouZhi, R.id.al_list_of_oivChongZhi, R.id.al_list_of_oivZhuanZhang, R.id.al_list_of_oivQuanTi, R.id.vChongzhi, R.id.vZhuanZhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChongZhi:
                // This is the same role check as in createDriverView, applied again at click time.
                if ("2".equals(SPUtils.get(mActivity, SPKey.roleType, ""))) {
                    ToastUtils.showShort(mActivity, "当前用户无权限");
                } else {
                    Intent intent = new Intent(this, MyWalletRechargeActivity.class);
                    intent.putExtra("title", "消费账户-充值");
                    startActivity(intent);
                }
                break;
            case R.id.llZhuanZhang:
                // The transfer screen receives the balances as the text currently shown, keyed by
                // account label. These are the formatted values from the latest successful load,
                // or the views' initial text if no load has finished yet.
                Intent intent1 = new Intent(this, TransferActivity.class);
                intent1.putExtra("油费账户", tvYFZH.getText().toString().trim());
                intent1.putExtra("气费账户", tvQFZH.getText().toString().trim());
                intent1.putExtra("ETC账户", tvETCZH.getText().toString().trim());
                startActivity(intent1);
                break;
            case R.id.al_list_of_oivShouZhi:
                // This intent variable is reused by the later cases, because the whole switch body
                // is one scope; each of those cases assigns it before use.
                Intent intent = new Intent(this, ShouZhiListActivity.class);
                intent.putExtra("title", "消费账户-收支明细");
                startActivity(intent);
                break;
            case R.id.al_list_of_oivChongZhi:
                if ("2".equals(SPUtils.get(mActivity, SPKey.roleType, ""))) {
                    ToastUtils.showShort(mActivity, "当前用户无权限");
                } else {
                    intent = new Intent(this, ShouZhiListActivity.class);
                    intent.putExtra("title", "消费账户-充值明细");
                    startActivity(intent);
                }
                break;
            case R.id.al_list_of_oivZhuanZhang:
                intent = new Intent(this, ShouZhiListActivity.class);
                intent.putExtra("title", "转账明细");
                startActivity(intent);
                break;
            case R.id.al_list_of_oivQuanTi:
                intent = new Intent(this, QuanTiListActivity.class);
                intent.putExtra("title", "圈提明细");
                startActivity(intent);
                break;
            case R.id.vChongzhi:
                if ("2".equals(SPUtils.get(mActivity, SPKey.roleType, ""))) {
                    ToastUtils.showShort(mActivity, "当前用户无权限");
                } else {
                    Intent intent2 = new Intent(this, MyWalletRechargeActivity.class);
                    intent2.putExtra("title", "消费账户-充值");
                    startActivity(intent2);
                }
                break;
            case R.id.vZhuanZhang:
                break;
        }
    }

    /**
     * Reloading here means balances changed in the recharge or transfer activities show up when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
    }
}
