/*
 * Shows one fuel station's details from the StationListItemEntity that the host activity carries
 * in its intent under "params": photo, name, address, phone and a list of the active fuel prices.
 * loadData is the ViewPart callback that fills these views and installs the click handlers, while
 * onViewCreated registers the fragment on the default EventBus and calls subscribe on the
 * presenter. Navigation takes two steps: a tap on the address or the navigation icon stores the
 * station's coordinates, shows a status dialog and posts a sticky "open" event; getCurrentLatlng
 * then receives a LatLng on the main thread and opens the route chooser. onDestroyView undoes the
 * registration from onViewCreated and the binding from onCreateView.
 */
package com.quatatix.carrier.ui.station.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.willy.ratingbar.ScaleRatingBar;
import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.entity.StationListItemEntity;
import com.quatatix.carrier.map.NavUtils;
import com.quatatix.carrier.ui.station.activity.SelectFuelGunActivity;
import com.quatatix.carrier.ui.station.contract.StationDetailContract;
import com.quatatix.carrier.ui.station.presenter.StationDetailPresenter;
import com.quatatix.carrier.app.AppManager;
import com.quatatix.carrier.utils.ClickUtils;
import com.quatatix.carrier.utils.GlideRoundTransform;
import com.quatatix.carrier.utils.LoginUtil;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.widget.PayCodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationDetailFragment extends BaseFragment implements StationDetailContract.ViewPart {

    @BindView(R.id.fragment_station_detail_confirmTv)
    TextView confirmTv;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.fragment_station_detail_phoneIv)
    TextView phoneIv;
    @BindView(R.id.fragment_station_detail_stationNameTv)
    TextView stationNameTv;
    @BindView(R.id.fragment_station_detail_addressTv)
    TextView addressTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_station_detail_photoIv)
    ImageView photoIv;
    @BindView(R.id.tv_signal)
    TextView tvSignal;
    @BindView(R.id.iv_navigation)
    ImageView ivNav;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * 当前站点的经度纬度
     */
    private LatLng itemLatLng;
    /**
     * Station address captured together with itemLatLng at tap time and passed with it to
     * NavUtils.showNavChooseDialog.
     */
    private String itemAddr;

    private StationDetailContract.Presenter presenter;
    /**
     * Set in loadData from the activity intent; every click handler and onViewClicked read it, so
     * they assume loadData has already run.
     */
    private StationListItemEntity params;
    /**
     * Kept from onCreateView so onDestroyView can release the bound views; the binding throws if
     * it is unbound a second time.
     */
    private Unbinder bind;
    /**
     * Holds only prices whose status is "1", and the adapter reads this same list instance.
     */
    private List<StationListItemEntity.PricesBean> priceList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_station_detail_ysd, container, false);
        // ButterKnife.bind builds a StationDetailFragment_ViewBinding, which fills the @BindView
        // fields and wires both phone click listeners.
        bind = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with unregister in onDestroyView; getCurrentLatlng only receives
        // locations while the fragment is registered.
        EventBus.getDefault().register(this);
        // A new presenter is built only if none was injected through setPresenter; the
        // StationDetailPresenter receives this fragment as its view.
        if (presenter == null) {
            presenter = new StationDetailPresenter(this);
        }
        presenter.subscribe();
    }

    @Override
    public void loadData() {
        // The rating bar is display-only, so the user cannot change the rating.
        simpleRatingBar.setIsIndicator(true);
        // The activity must carry a StationListItemEntity extra under "params", because the loop
        // below dereferences it directly.
        params = mActivity.getIntent().getParcelableExtra("params");
        for (StationListItemEntity.PricesBean price : params.getPrices()) {
            // TextUtils.equals treats a null status as unequal. For example, three prices with
            // statuses "1", "0" and "1" give a two-row list.
            if (TextUtils.equals("1", price.getStatus())) {
                priceList.add(price);
            }
        }
        // The default station image is shown while loading and on failure, and GlideRoundTransform
        // is applied to the loaded picture.
        Glide.with(mActivity).load(params.getStationPic()).error(R.mipmap.site_default_big).placeholder(R.mipmap.site_default_big)
                .transform(new GlideRoundTransform(mActivity))
                .into(photoIv);
        stationNameTv.setText(params.getStationName());
        addressTv.setText(params.getAddressDetail());
        phoneIv.setText(params.getPhone());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its scrolling parent and does not scroll
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // 老吕加油与途悠e站信号引导
        if (TextUtils.equals("老吕加油", params.getSource())) {
            tvSignal.setText("运是滴专属优惠价（到站请报“老吕加油”）");
        } else {
            // Every other source gets this text, including a null one, since TextUtils.equals
            // returns false for null.
            tvSignal.setText("运是滴专属优惠价（到站请报“途悠e站”）");
        }
        // Each row shows a fuel label decoded from the price's type and mode codes, the discounted
        // price and the struck-through market price.
        BaseRecycleViewAdapter<StationListItemEntity.PricesBean> baseAdapter = new BaseRecycleViewAdapter<StationListItemEntity.PricesBean>(mActivity, priceList, R.layout.item_station_detail_fuel_ysd) {
            @Override
            public void bindView(MyViewHolder holder, final int position) {
                final StationListItemEntity.PricesBean price = getItemData(position);
                // Stays empty when the type or mode has no matching case below, so such a row
                // shows a blank label.
                String fuelType = "";
                // Type picks the family (gas, gasoline or diesel, per the case comments) and mode
                // picks the grade. For example, type "2" with mode "1" gives "92#", while mode "7"
                // gives "97#" under type "2" but "-50#" under type "3".
                switch (price.getType()) {
                    case "1":// LNG/CNG
                        switch (price.getMode()) {
                            case "1":
                                fuelType = "LNG";
                                break;
                            case "2":
                                fuelType = "CNG";
                                break;
                        }
                        break;
                    case "2":// 汽油
                        switch (price.getMode()) {
                            case "0":
                                fuelType = "90#";
                                break;
                            case "1":
                                fuelType = "92#";
                                break;
                            case "2":
                                fuelType = "95#";
                                break;
                            case "3":
                                fuelType = "93#";
                                break;
                            case "8":
                                fuelType = "98#";
                                break;
                            case "7":
                                fuelType = "97#";
                                break;
                            case "9":
                                fuelType = "101#";
                                break;
                        }
                        break;
                    case "3":// 柴油
                        switch (price.getMode()) {
                            case "2":
                                fuelType = "普通柴油";
                                break;
                            case "3":
                                fuelType = "0#";
                                break;
                            case "4":
                                fuelType = "-10#";
                                break;
                            case "5":
                                fuelType = "-20#";
                                break;
                            case "6":
                                fuelType = "-35#";
                                break;
                            case "7":
                                fuelType = "-50#";
                                break;
                            case "9":
                                fuelType = "-30#";
                                break;
                        }
                        break;
                }
                holder.setText(R.id.item_station_detail_fuel_fuelTypeTv, fuelType);
                // Both prices pass 2 to NumberUtils.getStringNumber and get a per-litre suffix.
                holder.setText(R.id.item_station_detail_fuel_tyPriceTv, NumberUtils.getStringNumber(price.getPrice(), 2) + "/升");
                TextView textView = (TextView) holder.getViewById(R.id.item_station_detail_fuel_wlPriceTv);
                // Strike-through marks the market price as the original price next to the
                // discounted one.
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setText("原价" + NumberUtils.getStringNumber(price.getMarketPrice(), 2).concat("/升"));
                holder.setText(R.id.item_station_detail_fuel_fuelTypeTv, fuelType);
            }
        };
        recyclerView.setAdapter(baseAdapter);
        // Confirm first sends a logged-out user to login. After that it acts only when state is
        // "1": the source tested here gets a PayCodeDialog, and any other source opens
        // SelectFuelGunActivity with the same params and type "1".
        ClickUtils.singleClick(confirmTv, new ClickUtils.OnSingleClickListener() {
            @Override
            public void click(View v) {
                if (!LoginUtil.isLogin(mActivity)) {
                    LoginUtil.gotoLogin(mActivity);
                    return;
                }
                if (TextUtils.equals("1", params.getState())) {
                    if (TextUtils.equals("老吕加油", params.getSource())) {
                        new PayCodeDialog(mActivity).showDialog();
                    } else {
                        Intent intent = new Intent(mActivity, SelectFuelGunActivity.class);
                        intent.putExtra("params", params);
                        intent.putExtra("type", "1");
                        mActivity.jumpToActivity(intent);
                        AppManager.getInstance().addActivity(mActivity);
                    }
                }
            }
        });
        // The address text and the navigation icon below run identical steps; the status dialog
        // they show is dismissed in getCurrentLatlng.
        ClickUtils.singleClick(addressTv, new ClickUtils.OnSingleClickListener() {
            @Override
            public void click(View v) {
                mActivity.showStatusDialog("定位中");
                // Coordinates are captured at tap time so the next location event has a
                // destination. Until the first tap, itemLatLng stays null and incoming locations
                // are ignored.
                itemLatLng = new LatLng(params.getLatitude(), params.getLongitude());
                itemAddr = params.getAddressDetail();
                // Because the event is sticky, EventBus also delivers "open" to subscribers that
                // register later.
                EventBus.getDefault().postSticky("open");
            }
        });
        ClickUtils.singleClick(ivNav, new ClickUtils.OnSingleClickListener() {
            @Override
            public void click(View v) {
                mActivity.showStatusDialog("定位中");
                itemLatLng = new LatLng(params.getLatitude(), params.getLongitude());
                itemAddr = params.getAddressDetail();
                EventBus.getDefault().postSticky("open");
            }
        });
    }

    /**
     * 收到当前位置后显示导航选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCurrentLatlng(LatLng latLng) {
        // Dismissed for every LatLng received, including ones rejected by the check below.
        mActivity.dismissDialog();
        // A latitude or longitude of exactly 0 counts as no fix. For example, (0, 116.4) is
        // dropped, as is any location that arrives before a tap sets itemLatLng.
        if (itemLatLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
            // Offers routes from the received position to the station's stored coordinates and
            // address.
            NavUtils.showNavChooseDialog(mActivity, latLng, itemLatLng, itemAddr);
        }
    }

    @Override
    public void setPresenter(StationDetailContract.Presenter presenter) {
        // If called before onViewCreated, this replaces the presenter that onViewCreated would
        // otherwise create.
        this.presenter = presenter;
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    /**
     * The binding class routes clicks on both the phone number text and the phone icon here, and
     * both dial the station's number.
     */
    @OnClick({R.id.fragment_station_detail_phoneIv, R.id.iv_phone})
    public void onViewClicked(View view) {
        dial(params.getPhone());
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onViewCreated; without it, the default bus would keep a
        // reference to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        // Unbinding nulls every bound field and removes the two phone click listeners.
        bind.unbind();
        super.onDestroyView();
    }

    /**
     * 拨号
     */
    private void dial(String phone) {
        // ACTION_DIAL only opens the dialer prefilled with the number, so the user still places
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mActivity.startActivity(intent);
    }
}
