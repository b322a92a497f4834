/*
 * The goods' other details (其他详情): packing, vehicle length and type wanted, and how the
 * transport is settled, for the intent's "goodsId".
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.entity.GoodsListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.goods.contract.OtherDetailContract;

public class OtherDetailFragment extends BaseFragment implements OtherDetailContract.ViewPart {

    private OtherDetailContract.Presenter presenter;
    /**
     * Looked up in onViewCreated before subscribe, because the request callback that subscribe
     * starts writes to it.
     */
    private TextView detailTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailTv = view.findViewById(R.id.fragment_other_detail_tv);
        // subscribe in OtherDetailPresenter calls initUIAndData, so setPresenter must have run
        // before the view is created.
        presenter.subscribe();
    }

    @Override
    public void initUIAndData() {
        // Uses the same detail request as GoodsDetailFragment, keyed by the "goodsId" extra that
        // GoodsDetailFragment put into the intent.
        AppModel.getInstance().getGoodsDetail(mActivity.getIntent().getStringExtra("goodsId"), new BaseApi.CallBack<GoodsListEntity.ItemListBean>(mActivity) {
            @Override
            public void onNextStep(GoodsListEntity.ItemListBean goods, String msg) {
                // Builds four labelled lines, one per field, joined by newlines; each value is
                // appended exactly as its getter returns it.
                detailTv.setText("包装方式：" + goods.getPacking() + "\n车长要求：" + goods.getCarLength()
                        + "\n车型要求：" + goods.getCarType() + "\n结算方式：" + goods.getSettleType());
            }

            // On failure the text view keeps whatever the layout gave it.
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
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(OtherDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
