/*
 * Records of the consumer accounts for the host's "title": 消费账户-收支明细 (all of them),
 * 消费账户-充值明细, 转账明细 or 圈提明细. Pulling down loads them again; with none the tip shows.
 * A transfer record opens TransferDetailsActivity with the record as "entityO".
 */
package com.quatatix.carrier.ui.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.activity.TransferDetailsActivity;
import com.quatatix.carrier.ui.me.entity.XiaoFeiChongZhiListResponse;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists consumer-account records in a pull-to-refresh RecyclerView. Each load asks AppModel for
 * the current user's records, filtered by the type that transType derives from the host intent's
 * "title" extra. Every answer, even an empty one, goes through showList, which toggles the no-data
 * tip and installs a fresh adapter. Both the error and the completion callbacks end the refresh
 * animation.
 */
public class ShouZhiListFragment extends BaseFragment {
    @BindView(R.id.fragment_subsidiary_manager_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTipsTv)
    TextView noDataTipsTv;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shou_zhi_list, container, false);
        // Binding here, before onViewCreated runs, makes sure the injected views exist when the
        // layout manager and the refresh listener are set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // A pull-down runs the same request again, and the new answer replaces the whole list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadList());
        loadList();
    }

    /**
     * The record type for the title ("08" recharge, "10" transfer, "11" 圈提); "" for all.
     */
    private String transType() {
        // The host must put a "title" extra, because switching on a null String throws
        // NullPointerException. Any title not listed here sends "" and so asks for every record.
        switch (mActivity.getIntent().getStringExtra("title")) {
            case "消费账户-充值明细":
                return "08";
            case "转账明细":
                return "10";
            case "圈提明细":
                return "11";
            default:
                return "";
        }
    }

    private void loadList() {
        // The query uses the stored user id from SP and the type derived from the title, for
        // example "转账明细" sends "10".
        AppModel.getInstance().getXiaoFeiChongZhiList(SP.getId(mActivity), transType(), new BaseApi.CallBackForList<XiaoFeiChongZhiListResponse>(mActivity) {
            @Override
            public void onPreStep() {
            }

            @Override
            public void onNextStep(XiaoFeiChongZhiListResponse response, String msg) {
                showList(response.getItemList());
            }

            @Override
            public void onNoData() {
                // When there is no data, an empty list is passed in so the tip shows and any rows
                // from an earlier load are cleared.
                showList(new ArrayList<>());
            }

            @Override
            public void onErrorStep(Throwable e) {
                // A failed request only stops the spinner, so the rows from the last successful
                // load stay on screen.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onCompleteStep() {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void showList(List<XiaoFeiChongZhiListResponse.ItemListBean> items) {
        noDataTipsTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every load instead of updating the old one, so the list always
        // matches the latest answer.
        recyclerView.setAdapter(new BaseRecycleViewAdapter<XiaoFeiChongZhiListResponse.ItemListBean>(mActivity, items, R.layout.item_shou_zhi) {
            @Override
            public void bindView(MyViewHolder holder, int position) {
                XiaoFeiChongZhiListResponse.ItemListBean item = items.get(position);
                holder.setText(R.id.item_shou_zhi_introductionTv, item.getIntroduction());
                holder.setText(R.id.item_shou_zhi_timeTv, item.getCreateTime());
                // The amount arrives in fen and is divided by 100.0 before formatting, so 12345
                // becomes 123.45 and is shown with "元" appended.
                holder.setText(R.id.item_shou_zhi_amountTv, NumberUtils.getStringNumber(item.getAmount() / 100.0, 2) + "元");
                holder.getItemView().setOnClickListener(v -> {
                    // Only transfer records ("10") react to a tap; tapping any other kind of
                    // record does nothing.
                    if ("10".equals(item.getTransType())) {
                        Intent intent = new Intent(mActivity, TransferDetailsActivity.class);
                        // The record can travel as an extra because ItemListBean implements
                        // Serializable.
                        intent.putExtra("entityO", item);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
