/*
 * Lists the carrier's expired and soon-expiring certificates and sends each row to the screen that
 * renews it. After Butter Knife binds the views, initList requests the expired list, and only on
 * its success requests the expiring-soon list, appending both into one shared ArrayList. Once the
 * second call ends, the RecyclerView gets an adapter over that list and a linear layout
 * manager. Each row's type chooses its label, its shown name and its click target, and its status
 * chooses the text and colour. The contract's load, refresh and presenter hooks do nothing here.
 */
package com.quatatix.carrier.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.CertificateDateEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.activity.ModifyDriverActivity;
import com.quatatix.carrier.ui.me.activity.VehicleCertificationActivity;
import com.quatatix.carrier.utils.CertificationSelectUtil;
import com.quatatix.carrier.utils.SPUtils;

import java.util.ArrayList;

public class DataUpdateFragment extends BaseFragment implements DataUpdateContract.ViewPart {

    /**
     * Butter Knife fills this in onViewCreated; the second request's success callback is the only
     * place that gives it an adapter.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_data_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initList, because the callbacks later use rvData.
        ButterKnife.bind(this, view);
        initList();
    }

    /**
     * The request callbacks capture items, so it must stay effectively final, and every row reads
     * from this same list.
     */
    private void initList() {

        // Shared list: expired items go in first, then expiring-soon items, so the rows keep that
        // order; the adapter reads this same list.
        ArrayList<CertificateDateEntity.ItemListBean> items = new ArrayList<>();
        // The stored carownerId is read from SPUtils for each request. Only onNextStep does
        // anything, so if this call fails the list never gets an adapter and nothing else is shown
        // from here.
        AppModel.getInstance().getCertificateDateForExpired(SPUtils.getString(mActivity, SPKey.carownerId, ""),
                new BaseApi.CallBack<CertificateDateEntity>(mActivity) {
                    @Override
                    public void onPreStep() {

                    }

                    @Override
                    public void onCompleteStep() {

                    }

                    @Override
                    public void onErrorStep(Throwable e) {

                    }

                    @Override
                    public void onNextStep(CertificateDateEntity model, String msg) {
                        // Adds the expired items before the second request starts.
                        items.addAll(model.getItemList());
                        // Chained inside the first success so the two results are appended in a
                        // fixed order and the adapter is built once, after both have arrived.
                        AppModel.getInstance().getCertificateDateForExpiringSoon(SPUtils.getString(mActivity, SPKey.carownerId, ""),
                                new BaseApi.CallBack<CertificateDateEntity>(mActivity) {
                                    @Override
                                    public void onPreStep() {

                                    }

                                    @Override
                                    public void onCompleteStep() {

                                    }

                                    @Override
                                    public void onErrorStep(Throwable e) {
                                        // The expired items are shown without the expiring-soon ones.
                                        onNextStep(new CertificateDateEntity(), null);
                                    }

                                    @Override
                                    public void onNextStep(CertificateDateEntity model, String msg) {
                                        // Expiring-soon items follow the expired ones in the same
                                        // list.
                                        items.addAll(model.getItemList());
                                        // The adapter and layout manager are set only after both
                                        // requests end; until then the RecyclerView shows no rows.
                                        rvData.setAdapter(new BaseRecycleViewAdapter<CertificateDateEntity.ItemListBean>(mActivity, items, R.layout.item_data_update) {
                                            @Override
                                            public void bindView(MyViewHolder holder, int position) {
                                                // This is the list captured from initList, the same
                                                // one passed to the adapter.
                                                final CertificateDateEntity.ItemListBean item = items.get(position);

                                                String certificateName = "";
                                                String name = "";
                                                String statusText = "";
                                                // The type picks the label and the field shown:
                                                // types 1 and 3 show getPn, types 2 and 4 show
                                                // getCarNo. Any other type leaves the label and name
                                                // empty, so the message holds only the status text.
                                                switch (item.getType()){
                                                    case "1"://经营许可证
                                                        certificateName = "经营许可证";
                                                        name = item.getPn();
                                                        break;
                                                    case "2"://道路运输证
                                                        certificateName = "道路运输证";
                                                        name = item.getCarNo();
                                                        break;
                                                    case "3"://从业资格证
                                                        certificateName = "从业资格证";
                                                        name = item.getPn();
                                                        break;
                                                    case "4"://车辆行驶证
                                                        certificateName = "车辆行驶证";
                                                        name = item.getCarNo();
                                                        break;
                                                }

                                                ConstraintLayout cl = (ConstraintLayout) holder.getViewById(R.id.cl);
                                                TextView tvName = (TextView) holder.getViewById(R.id.tv_name);
                                                TextView tvMessage = (TextView) holder.getViewById(R.id.tv_message);
                                                ImageView imageView = (ImageView) holder.getViewById(R.id.iv_arrow);

                                                // Status 2 means expiring soon and gets an orange
                                                // name, message and arrow; every other status counts
                                                // as expired and gets the layout's red ones back.
                                                // Example: type 2 with status 2 shows the car number
                                                // above 道路运输证即将到期，请立即更新.
                                                if (item.getStatus().equals("2")) {//即将到期
                                                    statusText += "即将到期，请立即更新";
                                                    tvName.setTextColor(getResources().getColor(R.color.orange_ysd));
                                                    tvMessage.setTextColor(getResources().getColor(R.color.orange_ysd));
                                                    imageView.setImageResource(R.drawable.right_orange_arrow);
                                                }else{//已过期
                                                    statusText += "已经到期，请立即更新";
                                                    tvName.setTextColor(getResources().getColor(R.color.red_ysd));
                                                    tvMessage.setTextColor(getResources().getColor(R.color.red_ysd));
                                                    imageView.setImageResource(R.drawable.right_red_arrow);
                                                }
                                                tvName.setText(name);
                                                tvMessage.setText(certificateName + statusText);
                                                cl.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // The click target follows the same type codes as
                                                        // the labels; an unknown type makes the click do
                                                        // nothing.
                                                        switch (item.getType()){
                                                            case "1"://经营许可证
                                                                // Type 1 opens the certification chooser through
                                                                // CertificationSelectUtil rather than one fixed
                                                                // screen.
                                                                CertificationSelectUtil.gotoCertificationSelect(mActivity);
                                                                break;
                                                            case "2"://道路运输证
                                                                // Types 2 and 4 both open
                                                                // VehicleCertificationActivity, passing only the
                                                                // row's vehicleId.
                                                                Intent i0 = new Intent(mActivity, VehicleCertificationActivity.class);
                                                                i0.putExtra("vehicleId", item.getVehicleId());
                                                                mActivity.jumpToActivity(i0);
                                                                break;
                                                            case "3"://从业资格证
                                                                // Type 3 passes every field of the row's driver info
                                                                // as a named extra.
                                                                Intent i = new Intent(mActivity, ModifyDriverActivity.class);
                                                                i.putExtra("name", item.getDriverInfo().getName());
                                                                i.putExtra("mobile", item.getDriverInfo().getMobile());
                                                                i.putExtra("idNumber", item.getDriverInfo().getIdNumber());
                                                                i.putExtra("id", item.getDriverInfo().getId());
                                                                i.putExtra("password", item.getDriverInfo().getPassword());
                                                                i.putExtra("qualificationCertificate", item.getDriverInfo().getQualificationCertificate());
                                                                i.putExtra("license", item.getDriverInfo().getLicense());
                                                                i.putExtra("idFront", item.getDriverInfo().getIdFront());
                                                                i.putExtra("idBehind", item.getDriverInfo().getIdBehind());
                                                                i.putExtra("checkStatus", item.getDriverInfo().getCheckStatus());
                                                                mActivity.jumpToActivity(i);
                                                                break;
                                                            case "4"://车辆行驶证
                                                                Intent i2 = new Intent(mActivity, VehicleCertificationActivity.class);
                                                                i2.putExtra("vehicleId", item.getVehicleId());
                                                                mActivity.jumpToActivity(i2);
                                                                break;
                                                        }

                                                    }
                                                });
                                            }
                                        });
                                        rvData.setLayoutManager(new LinearLayoutManager(mActivity));

                                    }
                                });
                    }
                });
    }

    /**
     * The contract hooks are left empty; all loading happens in initList, called from
     * onViewCreated, so the presenter's subscribe triggers nothing here.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMoreData() {

    }

    /**
     * The presenter handed in by DataUpdateActivity is not stored.
     */
    @Override
    public void setPresenter(DataUpdateContract.Presenter presenter) {

    }
}
