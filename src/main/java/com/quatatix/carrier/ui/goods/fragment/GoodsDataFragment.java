/*
 * The goods list: goods from the platform, pull to refresh, 暂无数据 when there are none; a row
 * opens the goods' detail.
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.entity.GoodsListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.goods.activity.GoodsDetailActivity;
import com.quatatix.carrier.utils.NumberUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads goods once when its view is created and again on each pull, with no presenter and no
 * reload when shown. The list the adapter holds is refilled in place by showGoods.
 */
public class GoodsDataFragment extends BaseFragment {

    /**
     * ButterKnife fills these views in onCreateView, before onViewCreated uses them.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_goods_data_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataTipsTv)
    TextView noDataTipsTv;

    /**
     * Shared with the adapter; it is only cleared and refilled, never replaced.
     */
    private final List<GoodsListEntity.ItemListBean> goodsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new BaseRecycleViewAdapter<GoodsListEntity.ItemListBean>(mActivity, goodsList, R.layout.item_goods_data) {
            @Override
            public void bindView(MyViewHolder holder, int position) {
                GoodsListEntity.ItemListBean goods = getItemData(position);
                holder.setText(R.id.item_goods_routeTv, goods.getStartCity() + " → " + goods.getEndCity());
                holder.setText(R.id.item_goods_nameTv, goods.getGoodsName() + " | " + goods.getTransType());
                // Puts remaining and total tonnage on one line, each formatted through
                // NumberUtils.
                holder.setText(R.id.item_goods_unitTv, "剩余" + NumberUtils.getStringNumber(goods.getRestUnit(), 2)
                        + "吨/共" + NumberUtils.getStringNumber(goods.getSumUnit(), 2) + "吨");
                // Price per ton uses the yuan helper from GoodsDetailFragment, as the bill detail
                // does.
                holder.setText(R.id.item_goods_priceTv, GoodsDetailFragment.yuan(goods.getTransPrice()) + "/吨");
                // The goods id of the bound row keys the detail screen, which opens as a separate
                // activity.
                holder.getItemView().setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goods.getId());
                    mActivity.jumpToActivity(intent);
                });
            }
        });
        // A pull runs the same load as the first one.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        loadData();
    }

    public void loadData() {
        AppModel.getInstance().getGoodsList(new BaseApi.CallBackForList<GoodsListEntity>(mActivity) {
            @Override
            public void onNextStep(GoodsListEntity entity, String msg) {
                showGoods(entity.getItemList());
            }

            @Override
            public void onNoData() {
                // No data becomes an empty list, which clears rows from an earlier load and turns
                // on the empty tip.
                showGoods(new ArrayList<>());
            }

            @Override
            public void onErrorStep(Throwable e) {
                // The spinner stops on error as well as on completion.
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

    private void showGoods(List<GoodsListEntity.ItemListBean> items) {
        // Clearing and then adding keeps the same list instance the adapter was built with.
        goodsList.clear();
        goodsList.addAll(items);
        recyclerView.getAdapter().notifyDataSetChanged();
        noDataTipsTv.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
