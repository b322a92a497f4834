/*
 * The goods' detail (货源详情) from the platform. A place's name, icon or navigation icon asks the
 * application for the device's location (sticky "open") and, once the LatLng comes, opens the
 * route chooser to that place; the shipper's and consignee's names and phone icons dial them;
 * 其他详情 opens the other details and 立即抢单 the user's vehicles (login first).
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.entity.GoodsListEntity;
import com.quatatix.carrier.map.RouteRequest;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.goods.activity.OtherDetailActivity;
import com.quatatix.carrier.ui.goods.activity.TrackListActivity;
import com.quatatix.carrier.ui.goods.contract.GoodsDetailContract;
import com.quatatix.carrier.utils.LoginUtil;
import com.quatatix.carrier.utils.NumberUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound fields are filled by ButterKnife.bind in onCreateView and released by unbind in
 * onDestroyView, so they are usable only between those two calls.
 */
public class GoodsDetailFragment extends BaseFragment implements GoodsDetailContract.ViewPart {

    @BindView(R.id.fragment_goods_detail_goodsNameTv)
    TextView fragmentGoodsDetailGoodsNameTv;
    @BindView(R.id.fragment_goods_detail_goodsSumUnitTv)
    TextView fragmentGoodsDetailGoodsSumUnitTv;
    @BindView(R.id.fragment_goods_detail_goodsRestUnitTv)
    TextView fragmentGoodsDetailGoodsRestUnitTv;
    @BindView(R.id.fragment_goods_detail_goodsTransPriceTv)
    TextView fragmentGoodsDetailGoodsTransPriceTv;
    @BindView(R.id.fragment_goods_detail_goodsTransTypeTv)
    TextView fragmentGoodsDetailGoodsTransTypeTv;
    @BindView(R.id.fragment_goods_detail_goodsAppointmentTimeTv)
    TextView fragmentGoodsDetailGoodsAppointmentTimeTv;
    @BindView(R.id.fragment_goods_detail_remarkTv)
    TextView fragmentGoodsDetailRemarkTv;
    @BindView(R.id.fragment_goods_detail_getBillTv)
    TextView fragmentGoodsDetailGetBillTv;
    @BindView(R.id.fragment_goods_detail_beginNameTv)
    TextView fragmentGoodsDetailBeginNameTv;
    @BindView(R.id.tv_fahuoren)
    TextView tvFahuoren;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.fragment_goods_detail_beginAddrTv)
    TextView fragmentGoodsDetailBeginAddrTv;
    @BindView(R.id.fragment_goods_detail_endNameTv)
    TextView fragmentGoodsDetailEndNameTv;
    @BindView(R.id.fragment_goods_detail_endAddrTv)
    TextView fragmentGoodsDetailEndAddrTv;
    @BindView(R.id.fragment_goods_detail_startTv)
    TextView fragmentGoodsDetailStartTv;
    @BindView(R.id.fragment_goods_detail_endTv)
    TextView fragmentGoodsDetailEndTv;
    @BindView(R.id.fragment_goods_detail_goodsSNTv)
    TextView goodsSNTv;
    @BindView(R.id.tv_zhuanghuoshijian)
    TextView tvZhuanghuoshijian;
    @BindView(R.id.tv_xiehuoshijian)
    TextView tvXiehuoshijian;
    @BindView(R.id.tv_title_xiehuoshijian)
    TextView tvTitleXiehuoshijian;
    @BindView(R.id.fragment_goods_detail_grabDepositTv)
    TextView grabDepositTv;
    @BindView(R.id.fragment_goods_detail_prepayTitleTv)
    TextView prepayTitleTv;
    @BindView(R.id.fragment_goods_detail_prepayOilTv)
    TextView prepayOilTv;
    @BindView(R.id.fragment_goods_detail_prepayGasTv)
    TextView prepayGasTv;
    @BindView(R.id.fragment_goods_detail_prepayETCTv)
    TextView prepayETCTv;
    @BindView(R.id.fragment_goods_detail_prepayCashTv)
    TextView prepayCashTv;
    @BindView(R.id.fragment_goods_detail_startShortNameTv)
    TextView startShortNameTv;
    @BindView(R.id.fragment_goods_detail_endShortNameTv)
    TextView endShortNameTv;
    @BindView(R.id.fragment_goods_detail_beginNavTv)
    ImageView beginNavTv;
    @BindView(R.id.fragment_goods_detail_endNavTv)
    ImageView endNavTv;
    @BindView(R.id.fragment_goods_detail_prepayOilLl)
    LinearLayout prepayOilLl;
    @BindView(R.id.fragment_goods_detail_prepayGasLl)
    LinearLayout prepayGasLl;
    @BindView(R.id.fragment_goods_detail_prepayETCLl)
    LinearLayout prepayETCLl;
    @BindView(R.id.fragment_goods_detail_prepayCashLl)
    LinearLayout prepayCashLl;
    @BindView(R.id.fragment_goods_detail_prepayLl)
    ConstraintLayout prepayLl;
    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;
    @BindView(R.id.fragment_goods_detail_sendNameTv)
    TextView sendNameTv;
    @BindView(R.id.fragment_goods_detail_beginNameIv)
    ImageView beginNameIv;
    @BindView(R.id.fragment_goods_detail_endNameIv)
    ImageView endNameIv;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds through it to release the bound
     * views.
     */
    private Unbinder bind;
    /**
     * Set through setPresenter before the view is created; onViewCreated calls subscribe on it,
     * which in GoodsDetailPresenter calls back into initUIAndData.
     */
    private GoodsDetailContract.Presenter presenter;
    /**
     * Null until the detail request succeeds, so onclick ignores taps before the detail arrives or
     * after a failed request.
     */
    private GoodsListEntity.ItemListBean goods;
    /**
     * Made anew for every created view and registered with EventBus for as long as that view
     * lives.
     */
    private RouteRequest route;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        // Binds the @BindView fields and the @OnClick ids to this view; none of them may be
        // touched before this call.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The route helper is registered with the default EventBus so it can receive posted
        // events; onDestroyView unregisters this same instance, which keeps register and
        // unregister paired for each view.
        route = new RouteRequest(mActivity);
        EventBus.getDefault().register(route);
        // The two navigation icons and the grab button are not in the @OnClick id list, so these
        // explicit listeners are what send their taps into onclick; without them those ids' cases
        // could never be reached.
        beginNavTv.setOnClickListener(this::onclick);
        endNavTv.setOnClickListener(this::onclick);
        fragmentGoodsDetailGetBillTv.setOnClickListener(this::onclick);
        // Runs last because subscribe leads to initUIAndData, whose callback writes to the views
        // bound above.
        presenter.subscribe();
    }

    @Override
    public void initUIAndData() {
        // Looks the goods up by the activity intent's "goodsId" extra; every view is filled only
        // in the success callback.
        AppModel.getInstance().getGoodsDetail(mActivity.getIntent().getStringExtra("goodsId"), new BaseApi.CallBack<GoodsListEntity.ItemListBean>(mActivity) {
            @Override
            public void onNextStep(GoodsListEntity.ItemListBean entity, String msg) {
                // Stored first so onclick can act as soon as the fields are shown.
                goods = entity;
                fragmentGoodsDetailStartTv.setText(goods.getStartCity());
                startShortNameTv.setText(goods.getStartShortName());
                fragmentGoodsDetailEndTv.setText(goods.getEndCity());
                endShortNameTv.setText(goods.getEndShortName());
                goodsSNTv.setText(goods.getGoodsSN());
                fragmentGoodsDetailGoodsNameTv.setText(goods.getGoodsName());
                sendNameTv.setText(goods.getSendName());
                // Tonnage goes through getStringNumber with 2 as its second argument, followed by
                // 吨.
                fragmentGoodsDetailGoodsSumUnitTv.setText(NumberUtils.getStringNumber(goods.getSumUnit(), 2) + "吨");
                fragmentGoodsDetailGoodsRestUnitTv.setText(NumberUtils.getStringNumber(goods.getRestUnit(), 2) + "吨");
                // The price is held in fen and yuan converts it, so 35000 fen becomes 350.0 for
                // getStringNumber, then 元 and /吨 are appended.
                fragmentGoodsDetailGoodsTransPriceTv.setText(yuan(goods.getTransPrice()) + "/吨");
                fragmentGoodsDetailGoodsTransTypeTv.setText(goods.getTransType());
                fragmentGoodsDetailGoodsAppointmentTimeTv.setText(goods.getAppointmentTime());
                tvZhuanghuoshijian.setText(goods.getPlanLoadTime());
                tvXiehuoshijian.setText(goods.getPlanUnloadTime());
                // Only the unload-time title is hidden when the time is empty; the value view
                // still receives the empty text.
                tvTitleXiehuoshijian.setVisibility(TextUtils.isEmpty(goods.getPlanUnloadTime()) ? View.GONE : View.VISIBLE);
                grabDepositTv.setText(yuan(goods.getGrabDeposit()));
                fragmentGoodsDetailBeginNameTv.setText(goods.getStartName());
                fragmentGoodsDetailBeginAddrTv.setText(goods.getStartAddr());
                fragmentGoodsDetailEndNameTv.setText(goods.getEndName());
                fragmentGoodsDetailEndAddrTv.setText(goods.getEndAddr());
                tvFahuoren.setText(goods.getShipperName());
                tvShouhuoren.setText(goods.getConsigneeName());
                // Each of the four prepay rows is shown only for a positive amount.
                prepay(prepayOilLl, prepayOilTv, goods.getPrepayOil());
                prepay(prepayGasLl, prepayGasTv, goods.getPrepayGas());
                prepay(prepayETCLl, prepayETCTv, goods.getPrepayETC());
                prepay(prepayCashLl, prepayCashTv, goods.getPrepayCash());
                // The whole prepay block shows when the four amounts sum above zero: oil 5000 with
                // the rest 0 sums to 5000, so the block and only the oil row are visible.
                prepayLl.setVisibility(goods.getPrepayOil() + goods.getPrepayGas() + goods.getPrepayETC() + goods.getPrepayCash() > 0 ? View.VISIBLE : View.GONE);
                fragmentGoodsDetailRemarkTv.setText(goods.getRemark());
                // The remark block is hidden for a null or empty remark.
                clRemark.setVisibility(TextUtils.isEmpty(goods.getRemark()) ? View.GONE : View.VISIBLE);
            }

            // A failed load leaves the views as inflated and goods null, so every tap is ignored.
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

    /**
     * Divides by 100.0 so the fraction is kept: 12345 fen becomes 123.45, which goes to
     * getStringNumber with 2 and gets 元 appended.
     */
    public static String yuan(long fen) {
        return NumberUtils.getStringNumber(fen / 100.0, 2) + "元";
    }

    /**
     * The amount text is written even when the row ends up hidden; a zero or negative amount hides
     * the row.
     */
    public static void prepay(View row, TextView amountTv, long fen) {
        amountTv.setText(yuan(fen));
        row.setVisibility(fen > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.fragment_goods_detail_beginNameTv, R.id.tv_fahuoren, R.id.tv_shouhuoren, R.id.fragment_goods_detail_endNameTv,
            R.id.fragment_goods_detail_beginNameIv, R.id.fragment_goods_detail_endNameIv, R.id.iv_fahuoren_phone,
            R.id.iv_shouhuoren_phone, R.id.fragment_goods_detail_otherDetailTv})
    public void onclick(View view) {
        // Guards every case below, since each of them reads goods.
        if (goods == null) {
            return;
        }
        // Several ids share one action: a place's name text, name icon and navigation icon all
        // navigate to that same place.
        switch (view.getId()) {
            case R.id.fragment_goods_detail_beginNameTv:
            case R.id.fragment_goods_detail_beginNameIv:
            case R.id.fragment_goods_detail_beginNavTv:
                // Hands the start's latitude, longitude and address to the route helper.
                route.navigate(goods.getStartLat(), goods.getStartLng(), goods.getStartAddr());
                break;
            case R.id.fragment_goods_detail_endNameTv:
            case R.id.fragment_goods_detail_endNameIv:
            case R.id.fragment_goods_detail_endNavTv:
                route.navigate(goods.getEndLat(), goods.getEndLng(), goods.getEndAddr());
                break;
            case R.id.tv_fahuoren:
            case R.id.iv_fahuoren_phone:
                // The shipper's name and phone icon both dial the shipper's mobile.
                dial(mActivity, goods.getShipperMobile());
                break;
            case R.id.tv_shouhuoren:
            case R.id.iv_shouhuoren_phone:
                dial(mActivity, goods.getConsigneeMobile());
                break;
            case R.id.fragment_goods_detail_otherDetailTv:
                // Passes the goods' id as "goodsId", the extra OtherDetailFragment reads.
                mActivity.jumpToActivity(new Intent(mActivity, OtherDetailActivity.class).putExtra("goodsId", goods.getId()));
                break;
            case R.id.fragment_goods_detail_getBillTv:
                // When not logged in, the login screen opens and this tap ends there; the vehicle
                // list is reached only on a later tap.
                if (!LoginUtil.isLogin(mActivity)) {
                    LoginUtil.gotoLogin(mActivity);
                    return;
                }
                // TrackListFragment reads this "goodsId" when grabbing the order.
                mActivity.jumpToActivity(new Intent(mActivity, TrackListActivity.class).putExtra("goodsId", goods.getId()));
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public static void dial(BaseActivity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(GoodsDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, matching the register in onViewCreated; a recreated view
        // registers its own new RouteRequest.
        EventBus.getDefault().unregister(route);
        bind.unbind();
        super.onDestroyView();
    }
}
