/*
 * The user's vehicles (我的车辆) for grabbing the intent's "goodsId": a vehicle's row grabs the
 * order with that vehicle and its driver.
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.goods.contract.TrackListContract;
import com.quatatix.carrier.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackListFragment extends BaseFragment implements TrackListContract.ViewPart {

    private TrackListContract.Presenter presenter;
    private RecyclerView recyclerView;
    private View noDataTipsTv;
    /**
     * The single list the adapter shows; it is final and only cleared and refilled, so the
     * adapter's reference to it always stays current.
     */
    private final List<VehicleInfoListEntity.ItemListBean> vehicles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.fragment_track_list_recyclerView);
        // Both views are looked up before subscribe, since initUIAndData and refreshUI use them.
        noDataTipsTv = view.findViewById(R.id.noDataTipsTv);
        presenter.subscribe();
    }

    @Override
    public void initUIAndData() {
        // The goods id passed by the detail screen; every row's click handler captures it.
        String goodsId = mActivity.getIntent().getStringExtra("goodsId");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is set before the request is sent, so refreshUI finds it when the vehicles
        // arrive.
        recyclerView.setAdapter(new BaseRecycleViewAdapter<VehicleInfoListEntity.ItemListBean>(mActivity, vehicles, R.layout.item_track_list) {
            @Override
            public void bindView(MyViewHolder holder, int position) {
                VehicleInfoListEntity.ItemListBean vehicle = getItemData(position);
                holder.setText(R.id.item_track_list_carNoTv, vehicle.getCarNo());
                holder.setText(R.id.item_track_list_driverNameTv, vehicle.getDriverName());
                // Tapping a row grabs the goods with that row's vehicle id and driver id;
                // TrackListPresenter shows the server's message and closes the screen on success.
                holder.getItemView().setOnClickListener(v -> presenter.grabOrder(goodsId, vehicle.getId(), vehicle.getDriverId()));
            }
        });
        // Loads the vehicles of the car owner id that LoginActivity stored under SPKey.carownerId;
        // with nothing stored, the empty string is sent.
        AppModel.getInstance().getVehicleList(SPUtils.getString(mActivity, SPKey.carownerId, ""), new BaseApi.CallBack<VehicleInfoListEntity>(mActivity) {
            @Override
            public void onNextStep(VehicleInfoListEntity entity, String msg) {
                // Replaces the list instead of appending to it, so a repeated load does not
                // duplicate rows.
                vehicles.clear();
                vehicles.addAll(entity.getItemList());
                refreshUI();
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

    @Override
    public void refreshUI() {
        // Redraws every row from the shared list, then shows the no-data tip only when the list is
        // empty, so zero vehicles makes the tip visible.
        recyclerView.getAdapter().notifyDataSetChanged();
        noDataTipsTv.setVisibility(vehicles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(TrackListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
