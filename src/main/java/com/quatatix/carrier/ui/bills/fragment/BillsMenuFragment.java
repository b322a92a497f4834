/*
 * The bills tab (账单): the logged-in user's bills from the platform, reloaded on pull and
 * whenever the tab is shown; a row opens the bill's detail.
 */
package com.quatatix.carrier.ui.bills.fragment;

import android.content.Intent;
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
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.base.view.BaseView;
import com.quatatix.carrier.entity.BillsListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.bills.activity.BillsDetailActivity;
import com.quatatix.carrier.ui.bills.presenter.BillsMenuPresenter;
import com.quatatix.carrier.utils.SP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Data flows from presenter.subscribe to loadData to showBills, which refills the list the adapter
 * holds. setPresenter must run before the view is created, because onViewCreated calls the
 * presenter.
 */
public class BillsMenuFragment extends BaseFragment implements BaseView<BillsMenuPresenter> {

    /**
     * Indexed by the bill's numeric status: "1" shows 待装货 and "4" shows 已结算, while index 0 is an
     * empty label. A status must parse to a number from 0 through 4.
     */
    private static final String[] STATUS = {"", "待装货", "运输中", "已卸货", "已结算"};

    private BillsMenuPresenter presenter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private View noDataTipsTv;
    /**
     * The adapter holds this very list, so it is refilled in place and never reassigned.
     */
    private final List<BillsListEntity.ItemListBean> bills = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bills_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.fragment_bills_menu_recyclerView);
        noDataTipsTv = view.findViewById(R.id.noDataTipsTv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new BaseRecycleViewAdapter<BillsListEntity.ItemListBean>(mActivity, bills, R.layout.item_bills_menu) {
            @Override
            public void bindView(MyViewHolder holder, int position) {
                BillsListEntity.ItemListBean bill = getItemData(position);
                holder.setText(R.id.item_bills_menu_billNoTv, "运单号：" + bill.getBillNo());
                // The status string is parsed and used as the array index; for example "2" gives
                // 运输中.
                holder.setText(R.id.item_bills_menu_statusTv, STATUS[Integer.parseInt(bill.getStatus())]);
                holder.setText(R.id.item_bills_menu_routeTv, bill.getStartCity() + " → " + bill.getEndCity());
                holder.setText(R.id.item_bills_menu_goodsTv, bill.getGoodsName() + " | " + bill.getCarNo() + " " + bill.getDriverName());
                // The listener captures the bill bound at this position, and rebinding replaces
                // it, so a reused row opens its current bill.
                holder.getItemView().setOnClickListener(v ->
                        mActivity.jumpToActivity(new Intent(mActivity, BillsDetailActivity.class).putExtra("billId", bill.getId())));
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // The presenter's subscribe calls back into loadData, which gives the first load.
        presenter.subscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the tab is switched back to, besides the pull-to-refresh path.
        if (!hidden) {
            loadData();
        }
    }

    public void loadData() {
        // Bills are fetched for the id that SP returns for this activity.
        AppModel.getInstance().getBillsList(SP.getId(mActivity), new BaseApi.CallBackForList<BillsListEntity>(mActivity) {
            @Override
            public void onNextStep(BillsListEntity entity, String msg) {
                showBills(entity.getItemList());
            }

            @Override
            public void onNoData() {
                // No data clears the list, so rows from an earlier load vanish and the empty tip
                // appears.
                showBills(new ArrayList<>());
            }

            @Override
            public void onErrorStep(Throwable e) {
                // Both error and completion stop the pull spinner, so a failed request doesn't
                // leave it spinning.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onCompleteStep() {
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onPreStep() {
            }
        });
    }

    private void showBills(List<BillsListEntity.ItemListBean> items) {
        // Clearing and then adding keeps the adapter's list instance; the empty tip below is
        // judged on the refilled list.
        bills.clear();
        bills.addAll(items);
        recyclerView.getAdapter().notifyDataSetChanged();
        noDataTipsTv.setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(BillsMenuPresenter presenter) {
        this.presenter = presenter;
    }
}
