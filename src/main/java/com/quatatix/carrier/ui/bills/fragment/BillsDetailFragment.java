/*
 * 订单详情: the bill's fields from the platform for the intent's "billId". Confirm moves the bill
 * to its next state on the platform (确认装货 starts the transport, 确认卸货 ends it) and hands the
 * bill's number and start and end area codes to the freight-location SDK. Phones dial, places open
 * the route chooser once the device's location comes, the contract opens in a web view, the pound
 * pictures show full screen and 查看结算 opens the settlement's invoice.
 */
package com.quatatix.carrier.ui.bills.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.entity.BillsListEntity;
import com.quatatix.carrier.map.RouteRequest;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.goods.activity.OtherDetailActivity;
import com.quatatix.carrier.ui.me.activity.InvoiceDetailActivity;
import com.quatatix.carrier.ui.me.activity.WebViewActivity;
import com.quatatix.carrier.utils.BuSDKUtil;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import static com.quatatix.carrier.ui.goods.fragment.GoodsDetailFragment.dial;
import static com.quatatix.carrier.ui.goods.fragment.GoodsDetailFragment.prepay;
import static com.quatatix.carrier.ui.goods.fragment.GoodsDetailFragment.yuan;

/**
 * The fragment keeps three pieces of state: the bound views, the bill loaded from the platform
 * (null until the first successful response), and the route helper tied to EventBus for the life
 * of the view. Every click path reads the current bill, so clicks are dropped until a load
 * succeeds. A confirm reloads the whole bill afterwards instead of patching single fields.
 */
public class BillsDetailFragment extends BaseFragment {

    /**
     * Shown only while the bill's status is "1" or "2". Its label names the step that a tap
     * confirms.
     */
    @BindView(R.id.fragment_bills_detail_confirmBtn)
    Button fragmentBillsDetailConfirmBtn;
    @BindView(R.id.fragment_bills_detail_billsNoTv)
    TextView billsNoTv;
    @BindView(R.id.fragment_bills_detail_startTv)
    TextView startTv;
    @BindView(R.id.fragment_bills_detail_startBelongTv)
    TextView startBelongTv;
    @BindView(R.id.fragment_bills_detail_endTv)
    TextView endTv;
    @BindView(R.id.fragment_bills_detail_endBelongTv)
    TextView endBelongTv;
    @BindView(R.id.fragment_bills_detail_goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.fragment_bills_detail_otherDetailTv)
    TextView otherDetailTv;
    @BindView(R.id.fragment_bills_detail_goodsTransPriceTv)
    TextView goodsTransPriceTv;
    @BindView(R.id.fragment_bills_detail_goodsTransPriceTv_title)
    TextView goodsTransPriceTvTitle;
    @BindView(R.id.fragment_bills_detail_goodsLoadingUnitTv)
    TextView goodsLoadingUnitTv;
    @BindView(R.id.fragment_bills_detail_goodsUnloadingUnitTv)
    TextView goodsUnloadingUnitTv;
    @BindView(R.id.fragment_bills_detail_loadTimeTv)
    TextView loadTimeTv;
    @BindView(R.id.fragment_bills_detail_unloadTimeTv)
    TextView unloadTimeTv;
    /**
     * Row for the planned unload time, hidden when that time is empty. The planned load time has
     * no such toggle and is always set as it comes.
     */
    @BindView(R.id.cl_jihuaxiehuoshijian)
    ConstraintLayout clJihuaxiehuoshijian;
    @BindView(R.id.tv_jihuazhuanghuoshijian)
    TextView tvJihuazhuanghuoshijian;
    @BindView(R.id.tv_jihuaxiehuoshijian)
    TextView tvJihuaxiehuoshijian;
    @BindView(R.id.fragment_bills_detail_driverNameTv)
    TextView driverNameTv;
    @BindView(R.id.fragment_bills_detail_driverPhoneTv)
    TextView driverPhoneTv;
    @BindView(R.id.fragment_bills_detail_driverCarNoTv)
    TextView driverCarNoTv;
    @BindView(R.id.fragment_bills_detail_beginNameTv)
    TextView beginNameTv;
    @BindView(R.id.fragment_bills_detail_beginAddrTv)
    TextView beginAddrTv;
    /**
     * An ImageView despite its suffix. Together with the start name text and icon, it leads to
     * navigation to the start point.
     */
    @BindView(R.id.fragment_bills_detail_beginNavTv)
    ImageView beginNavTv;
    @BindView(R.id.fragment_bills_detail_endNameTv)
    TextView endNameTv;
    @BindView(R.id.fragment_bills_detail_endAddrTv)
    TextView endAddrTv;
    @BindView(R.id.fragment_bills_detail_endNavTv)
    ImageView endNavTv;
    /**
     * Time row of the actual load. The loaded weight row copies its visibility, so a weight
     * appears only once the matching time is set.
     */
    @BindView(R.id.fragment_bills_detail_loadTimeLl)
    ConstraintLayout loadTimeLl;
    @BindView(R.id.fragment_bills_detail_unloadTimeLl)
    ConstraintLayout unloadTimeLl;
    @BindView(R.id.fragment_bills_detail_goodsLoadingUnitLl)
    ConstraintLayout goodsLoadingUnitLl;
    @BindView(R.id.fragment_bills_detail_goodsUnloadingUnitLl)
    ConstraintLayout goodsUnloadingUnitLl;
    @BindView(R.id.fragment_bills_detail_contractTv)
    TextView contractTv;
    @BindView(R.id.fragment_bills_detail_prepayTitleTv)
    TextView prepayTitleTv;
    @BindView(R.id.fragment_bills_detail_prepayOilTv)
    TextView prepayOilTv;
    @BindView(R.id.fragment_bills_detail_prepayGasTv)
    TextView prepayGasTv;
    @BindView(R.id.fragment_bills_detail_prepayETCTv)
    TextView prepayETCTv;
    @BindView(R.id.fragment_bills_detail_prepayCashTv)
    TextView prepayCashTv;
    @BindView(R.id.fragment_bills_detail_grabDepositTv)
    TextView grabDepositTv;
    /**
     * Visible only when the bill has a load pound picture. The unload button follows its own
     * picture.
     */
    @BindView(R.id.fragment_bills_detail_checkLoadPoundPtTv)
    TextView checkLoadPoundPtTv;
    @BindView(R.id.fragment_bills_detail_checkUnloadPoundPtTv)
    TextView checkUnloadPoundPtTv;
    /**
     * Visible only when the bill carries a settlement id, which the click passes on to the invoice
     * screen.
     */
    @BindView(R.id.fragment_bills_detail_checkSettleBillsTv)
    Button checkSettleBillsTv;
    @BindView(R.id.fragment_bills_detail_prepayOfflineCardIdTv)
    TextView prepayOfflineCardIdTv;
    @BindView(R.id.fragment_bills_detail_prepayOfflineAmountTv)
    TextView prepayOfflineAmountTv;
    /**
     * Offline prepay block, shown only when there is an offline card id. Its amount, ETC and cash
     * rows are still toggled one by one through prepay.
     */
    @BindView(R.id.fragment_bills_detail_prepayOfflineLl)
    ConstraintLayout prepayOfflineLl;
    @BindView(R.id.fragment_bills_detail_prepayLl)
    ConstraintLayout prepayLl;
    @BindView(R.id.fragment_bills_detail_prepayOfflineAmountLl)
    LinearLayout prepayOfflineAmountLl;
    @BindView(R.id.fragment_bills_detail_prepayOfflineCardIdLl)
    LinearLayout prepayOfflineCardIdLl;
    @BindView(R.id.fragment_bills_detail_prepayOfflineETCTv)
    TextView prepayOfflineETCTv;
    @BindView(R.id.fragment_bills_detail_prepayOfflineETCLl)
    LinearLayout prepayOfflineETCLl;
    @BindView(R.id.fragment_bills_detail_prepayOfflineCashTv)
    TextView prepayOfflineCashTv;
    @BindView(R.id.fragment_bills_detail_prepayOfflineCashLl)
    LinearLayout prepayOfflineCashLl;
    @BindView(R.id.fragment_bills_detail_prepayOilLl)
    LinearLayout prepayOilLl;
    @BindView(R.id.fragment_bills_detail_prepayGasLl)
    LinearLayout prepayGasLl;
    @BindView(R.id.fragment_bills_detail_prepayETCLl)
    LinearLayout prepayETCLl;
    @BindView(R.id.fragment_bills_detail_prepayCashLl)
    LinearLayout prepayCashLl;
    @BindView(R.id.fragment_bills_detail_sendNameTv)
    TextView sendNameTv;
    @BindView(R.id.tv_fahuoren)
    TextView tvFahuoren;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.fragment_bills_detail_beginNameIv)
    ImageView beginNameIv;
    @BindView(R.id.fragment_bills_detail_endNameIv)
    ImageView endNameIv;

    /**
     * Released in onDestroyView; the bound views must not be touched after that.
     */
    private Unbinder bind;
    /**
     * Replaced as a whole on each successful load. It stays null until the first one, which
     * onViewClicked checks before any action.
     */
    private BillsListEntity.ItemListBean bills;
    /**
     * A new instance is created for each view in onViewCreated, registered on EventBus there, and
     * unregistered in onDestroyView.
     */
    private RouteRequest route;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bills_detail, container, false);
        // This wires the @OnClick method for the ids it lists; ids it doesn't list are hooked up
        // by hand in onViewCreated.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        route = new RouteRequest(mActivity);
        // Paired with the unregister in onDestroyView, so the route helper receives events only
        // while its view exists.
        EventBus.getDefault().register(route);
        // These six views are absent from the @OnClick id list, so they are attached here to the
        // same handler. Its switch has a case for each of them.
        for (View v : new View[]{beginNavTv, endNavTv, contractTv, checkLoadPoundPtTv, checkUnloadPoundPtTv, checkSettleBillsTv}) {
            v.setOnClickListener(this::onViewClicked);
        }
        // Runs each time the view is created, so a rebuilt view fetches the bill again.
        loadData();
    }

    private void loadData() {
        // The bill id comes from the host activity's intent, not from fragment arguments. Only
        // onNextStep acts; the other steps leave the screen as it is.
        AppModel.getInstance().getBillsDetail(mActivity.getIntent().getStringExtra("billId"), new BaseApi.CallBack<BillsListEntity.ItemListBean>(mActivity) {
            @Override
            public void onNextStep(BillsListEntity.ItemListBean entity, String msg) {
                // Stored before the views are filled, so clicks handled after this point see the
                // same bill the screen shows.
                bills = entity;
                billsNoTv.setText(bills.getBillNo());
                startTv.setText(bills.getStartCity());
                startBelongTv.setText(bills.getStartProvince());
                endTv.setText(bills.getEndCity());
                endBelongTv.setText(bills.getEndProvince());
                goodsNameTv.setText(bills.getGoodsName());
                sendNameTv.setText(bills.getSendName());
                // Price is shown per ton, using the same yuan formatting as the goods screens.
                goodsTransPriceTv.setText(yuan(bills.getTransPrice()) + "/吨");
                grabDepositTv.setText(yuan(bills.getGrabDeposit()));
                tvJihuazhuanghuoshijian.setText(bills.getPlanLoadTime());
                tvJihuaxiehuoshijian.setText(bills.getPlanUnloadTime());
                // An empty or null planned unload time hides the whole row; for example "" gives
                // GONE.
                clJihuaxiehuoshijian.setVisibility(TextUtils.isEmpty(bills.getPlanUnloadTime()) ? View.GONE : View.VISIBLE);
                loadTimeTv.setText(bills.getLoadTime());
                goodsLoadingUnitTv.setText(NumberUtils.getStringNumber(bills.getLoadingUnit(), 2) + "吨");
                loadTimeLl.setVisibility(TextUtils.isEmpty(bills.getLoadTime()) ? View.GONE : View.VISIBLE);
                // Copies the time row's visibility, so the loaded weight shows exactly when a load
                // time exists. The unload pair below follows the same rule.
                goodsLoadingUnitLl.setVisibility(loadTimeLl.getVisibility());
                unloadTimeTv.setText(bills.getUnloadTime());
                goodsUnloadingUnitTv.setText(NumberUtils.getStringNumber(bills.getUnloadingUnit(), 2) + "吨");
                unloadTimeLl.setVisibility(TextUtils.isEmpty(bills.getUnloadTime()) ? View.GONE : View.VISIBLE);
                goodsUnloadingUnitLl.setVisibility(unloadTimeLl.getVisibility());
                driverNameTv.setText(bills.getDriverName());
                driverCarNoTv.setText(bills.getCarNo());
                driverPhoneTv.setText(bills.getDriverMobile());
                beginNameTv.setText(bills.getStartName());
                beginAddrTv.setText(bills.getStartAddr());
                endNameTv.setText(bills.getEndName());
                endAddrTv.setText(bills.getEndAddr());
                tvFahuoren.setText(bills.getShipperName());
                tvShouhuoren.setText(bills.getConsigneeName());
                // Each prepay call gets a row, its text view and an amount. The four online kinds
                // are summed below to decide whether the whole block shows.
                prepay(prepayOilLl, prepayOilTv, bills.getPrepayOil());
                prepay(prepayGasLl, prepayGasTv, bills.getPrepayGas());
                prepay(prepayETCLl, prepayETCTv, bills.getPrepayETC());
                prepay(prepayCashLl, prepayCashTv, bills.getPrepayCash());
                // The online prepay block shows only if the four amounts add up to more than zero.
                // For example, oil 500 with the others 0 shows it, while all four at 0 hide it.
                prepayLl.setVisibility(bills.getPrepayOil() + bills.getPrepayGas() + bills.getPrepayETC() + bills.getPrepayCash() > 0 ? View.VISIBLE : View.GONE);
                prepayOfflineCardIdTv.setText(bills.getPrepayOfflineCardId());
                // The card id alone decides the offline block. Because the amount rows below sit
                // inside it, an empty card id hides them whatever their amounts.
                prepayOfflineLl.setVisibility(TextUtils.isEmpty(bills.getPrepayOfflineCardId()) ? View.GONE : View.VISIBLE);
                prepay(prepayOfflineAmountLl, prepayOfflineAmountTv, bills.getPrepayOfflineAmount());
                prepay(prepayOfflineETCLl, prepayOfflineETCTv, bills.getPrepayOfflineETC());
                prepay(prepayOfflineCashLl, prepayOfflineCashTv, bills.getPrepayOfflineCash());
                // The three viewer buttons are set from the same bill the click handler reads. A
                // visible button therefore always has a non-empty picture or settlement id behind
                // it.
                checkLoadPoundPtTv.setVisibility(TextUtils.isEmpty(bills.getLoadPoundPic()) ? View.GONE : View.VISIBLE);
                checkUnloadPoundPtTv.setVisibility(TextUtils.isEmpty(bills.getUnloadPoundPic()) ? View.GONE : View.VISIBLE);
                checkSettleBillsTv.setVisibility(TextUtils.isEmpty(bills.getSettlementId()) ? View.GONE : View.VISIBLE);
                // Status "1" labels the button 确认装货 and every other status gets 确认卸货. The next
                // line hides the button for anything but "1" and "2", so for example "3" leaves it
                // hidden.
                fragmentBillsDetailConfirmBtn.setText("1".equals(bills.getStatus()) ? "确认装货" : "确认卸货");
                fragmentBillsDetailConfirmBtn.setVisibility("1".equals(bills.getStatus()) || "2".equals(bills.getStatus()) ? View.VISIBLE : View.GONE);
            }

            // A failed load leaves whatever the screen last showed, and bills keeps its previous
            // value.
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

    @OnClick({R.id.fragment_bills_detail_confirmBtn, R.id.fragment_bills_detail_otherDetailTv, R.id.fragment_bills_detail_driverPhoneTv,
            R.id.fragment_bills_detail_beginNameTv, R.id.fragment_bills_detail_endNameTv, R.id.tv_fahuoren, R.id.tv_shouhuoren,
            R.id.fragment_bills_detail_beginNameIv, R.id.fragment_bills_detail_endNameIv, R.id.iv_siji_phone, R.id.iv_fahuoren_phone,
            R.id.iv_shouhuoren_phone})
    public void onViewClicked(View view) {
        // Clicks before any load has succeeded do nothing.
        if (bills == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_bills_detail_confirmBtn:
                // Reached only while the button is visible, that is, for status "1" or "2".
                confirm();
                break;
            case R.id.fragment_bills_detail_otherDetailTv:
                // Opens the goods' other details keyed by the bill's goods id, not the bill id.
                mActivity.jumpToActivity(new Intent(mActivity, OtherDetailActivity.class).putExtra("goodsId", bills.getGoodsId()));
                break;
            case R.id.fragment_bills_detail_driverPhoneTv:
            // The text and icon of each contact share a case, so both dial the same number.
            case R.id.iv_siji_phone:
                dial(mActivity, bills.getDriverMobile());
                break;
            case R.id.tv_fahuoren:
            case R.id.iv_fahuoren_phone:
                dial(mActivity, bills.getShipperMobile());
                break;
            case R.id.tv_shouhuoren:
            case R.id.iv_shouhuoren_phone:
                dial(mActivity, bills.getConsigneeMobile());
                break;
            case R.id.fragment_bills_detail_beginNameTv:
            case R.id.fragment_bills_detail_beginNameIv:
            case R.id.fragment_bills_detail_beginNavTv:
                // The start name, its icon and the nav image all lead to the start point's
                // coordinates and address.
                route.navigate(bills.getStartLat(), bills.getStartLng(), bills.getStartAddr());
                break;
            case R.id.fragment_bills_detail_endNameTv:
            case R.id.fragment_bills_detail_endNameIv:
            case R.id.fragment_bills_detail_endNavTv:
                route.navigate(bills.getEndLat(), bills.getEndLng(), bills.getEndAddr());
                break;
            case R.id.fragment_bills_detail_contractTv:
                // Opens the bill's contract URL in the app's web view, titled 运输合同.
                mActivity.jumpToActivity(new Intent(mActivity, WebViewActivity.class)
                        .putExtra("url", bills.getContractUrl()).putExtra("title", "运输合同"));
                break;
            case R.id.fragment_bills_detail_checkLoadPoundPtTv:
                ViewUtils.fullScreenImage(mActivity, bills.getLoadPoundPic());
                break;
            case R.id.fragment_bills_detail_checkUnloadPoundPtTv:
                ViewUtils.fullScreenImage(mActivity, bills.getUnloadPoundPic());
                break;
            case R.id.fragment_bills_detail_checkSettleBillsTv:
                // The settlement id is non-empty whenever this button is visible, and it keys the
                // invoice screen.
                mActivity.jumpToActivity(new Intent(mActivity, InvoiceDetailActivity.class).putExtra("settlementId", bills.getSettlementId()));
                break;
        }
    }

    /** The platform moves the bill on; loading starts the location reporting, unloading stops it. */
    private void confirm() {
        // Decided from the status at tap time: "1" makes this the loading step, so the SDK is
        // started; otherwise it is stopped.
        boolean load = "1".equals(bills.getStatus());
        // The bill number and area codes are copied now, because bills may be replaced by another
        // load before the platform answers. The SDK call must use the bill that was confirmed.
        String billNo = bills.getBillNo();
        String startCode = bills.getStartAreaCode();
        String endCode = bills.getEndAreaCode();
        // The platform gets only the bill's id, and the SDK is called only after the platform
        // accepts the confirm.
        AppModel.getInstance().confirmBills(bills.getId(), new BaseApi.CallBack<Object>(mActivity) {
            @Override
            public void onNextStep(Object o, String msg) {
                ToastUtils.showShort(mActivity, msg);
                // SDK success is silent. A failure only shows its message and does not undo the
                // confirm on the platform.
                BuSDKUtil.OnBuResultListener listener = new BuSDKUtil.OnBuResultListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.showShort(mActivity, msg);
                    }
                };
                if (load) {
                    BuSDKUtil.start(mActivity, billNo, startCode, endCode, listener);
                } else {
                    BuSDKUtil.stop(mActivity, billNo, startCode, endCode, listener);
                }
                // Reloads after handing the bill to the SDK, so the button label, its visibility
                // and the times match the bill's new status.
                loadData();
            }

            // A failed confirm leaves the SDK untouched and the screen unchanged.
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

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, matching the registration in onViewCreated.
        EventBus.getDefault().unregister(route);
        bind.unbind();
        super.onDestroyView();
    }
}
