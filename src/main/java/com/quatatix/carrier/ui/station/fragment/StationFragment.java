/*
 * The oil/gas tab: the platform's stations, narrowed to the fuel type picked on
 * fragment_station_fuelTypeTv, with pull to refresh, a no-data text and a network-error image.
 * The address row shows the device's location as CarrierApplication knows it. Each time the tab
 * is shown it reloads; a row opens the station's details with the station under "params".
 */
package com.quatatix.carrier.ui.station.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import butterknife.Unbinder;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.common.CarrierApplication;
import com.quatatix.carrier.entity.StationListItemEntity;
import com.quatatix.carrier.ui.station.activity.StationDetailActivity;
import com.quatatix.carrier.ui.station.presenter.StationPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StationFragment extends BaseFragment {

    /**
     * 油品筛选：名称与传给平台的类型（与价格的 type 一致，"" 为全部）
     */
    private static final String[] FUEL_NAMES = {"全部油品", "汽油", "柴油", "天然气"};
    /**
     * Matches FUEL_NAMES by index: picking 天然气 (index 3) sends type "1", and 全部油品 sends "".
     */
    private static final String[] FUEL_TYPES = {"", "2", "3", "1"};

    @BindView(R.id.fragment_station_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataTipsTv)
    TextView noDataTipsTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_station_recordTv)
    ImageView recordTv;
    @BindView(R.id.iv_net_error)
    ImageView ivNetError;
    @BindView(R.id.fragment_station_fuelTypeTv)
    TextView fuelTypeTv;
    @BindView(R.id.fragment_station_addressTv)
    TextView addressTv;
    @BindView(R.id.fragment_station_addressCl)
    ConstraintLayout fragment_station_addressCl;

    /**
     * Must be set through setPresenter before the view is used, because refresh, fuel picks,
     * re-showing the tab and loadData all call it.
     */
    private StationPresenter presenter;
    private Unbinder bind;
    /**
     * The current filter, kept across refreshes; "" asks for all stations.
     */
    private String fuelType = "";
    /**
     * The same list instance the adapter holds, so showStations clears and refills it instead of
     * replacing it.
     */
    private List<StationListItemEntity> stations = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_station_ysd, container, false);
        bind = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new BaseRecycleViewAdapter<StationListItemEntity>(mActivity, stations, R.layout.item_station_ysd) {
            @Override
            public void bindView(MyViewHolder holder, int position) {
                StationListItemEntity station = getItemData(position);
                holder.setText(R.id.item_station_nameTv, station.getStationName());
                holder.setText(R.id.item_station_addressTv, station.getAddressDetail());
                holder.getItemView().setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, StationDetailActivity.class);
                    // The whole station entity goes in as the "params" extra that the detail
                    // screens read.
                    intent.putExtra("params", station);
                    mActivity.jumpToActivity(intent);
                });
            }
        });
        // Pull to refresh reruns subscribe, which calls back into loadData with the current
        // fuelType.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.subscribe());
        fuelTypeTv.setOnClickListener(v -> new AlertDialog.Builder(mActivity).setItems(FUEL_NAMES, (dialog, which) -> {
            fuelTypeTv.setText(FUEL_NAMES[which]);
            // Stores the filter before reloading, so the request uses the new type.
            fuelType = FUEL_TYPES[which];
            presenter.subscribe();
        }).show());
    }

    /**
     * Reloads each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.subscribe();
        }
    }

    public void setPresenter(StationPresenter presenter) {
        this.presenter = presenter;
    }

    public BaseActivity getMyContext() {
        return mActivity;
    }

    /**
     * Updates the address from CarrierApplication, showing 定位中... while it has no location, then
     * requests the list for the current fuelType.
     */
    public void loadData() {
        String gpsLocation = CarrierApplication.getInstance().getGpsLocation();
        addressTv.setText(TextUtils.isEmpty(gpsLocation) ? "定位中..." : gpsLocation);
        presenter.getStationList(fuelType);
    }

    /**
     * @param list the stations, null when the platform could not be reached
     */
    public void showStations(List<StationListItemEntity> list) {
        // Ends the pull-to-refresh spinner on every outcome.
        smartRefreshLayout.finishRefresh();
        stations.clear();
        if (list != null) {
            stations.addAll(list);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // null shows only the error image, an empty list shows only the no-data text, and any
        // stations show neither. The list is cleared first, so old rows never stay.
        ivNetError.setVisibility(list == null ? View.VISIBLE : View.GONE);
        noDataTipsTv.setVisibility(list != null && list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings before the view goes away; the bound views must not be
        // touched after this.
        bind.unbind();
        super.onDestroyView();
    }
}
