/*
 * Last step of adding a vehicle: CarType picks the vehicle type from a list; save checks type,
 * length and load and sends the whole vehicle, i.e. the earlier steps' extras (plate, consumption
 * account, trailer, documents) with these fields. Once the platform has it, the main vehicle's
 * draft of step 2 is cleared and all the steps close. A vehicle shown read-only ("有数据") just
 * closes.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.app.AppManager;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.activity.AddVehicle1Activity;
import com.quatatix.carrier.ui.me.activity.AddVehicle2Activity;
import com.quatatix.carrier.ui.me.activity.AddVehicle3Activity;
import com.quatatix.carrier.ui.me.contract.AddVehicle4Contract;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the final vehicle step. CarType fills the type field from a string-array resource. save
 * validates the type, length and load, then merges every incoming extra with these fields into one
 * map for AppModel.addVehicle. On success it clears the stored step-2 draft and closes steps 1 to
 * 3 through AppManager before finishing itself.
 */
public class AddVehicle4Presenter implements AddVehicle4Contract.Presenter {

    private NoMvpBaseActivity mContext;
    private AddVehicle4Contract.ViewPart viewPart;

    public AddVehicle4Presenter(AddVehicle4Contract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void CarType(TextView tvCarType) {
        // The options come from R.array.car_types, and the chosen entry's text itself becomes the
        // vehicle type that is sent.
        String[] types = mContext.getResources().getStringArray(R.array.car_types);
        new AlertDialog.Builder(mContext).setItems(types, (dialog, which) -> tvCarType.setText(types[which])).show();
    }

    @Override
    public void save(TextView tvCarType, EditText etCarLength, EditText etCarweight, EditText etNote) {
        // A read-only vehicle closes this screen only; the earlier steps stay open and nothing is
        // sent.
        if ("有数据".equals(mContext.getIntent().getStringExtra("type"))) {
            mContext.finish();
            return;
        }
        String vehLength = etCarLength.getText().toString().trim();
        String vehLoad = etCarweight.getText().toString().trim();
        // The type is checked on the TextView's text, so it stays empty until an entry is picked
        // in the CarType dialog.
        if (TextUtils.isEmpty(tvCarType.getText())) {
            ToastUtils.showShort(mContext, "请选择车辆类型");
            return;
        } else if (TextUtils.isEmpty(vehLength)) {
            ToastUtils.showShort(mContext, "请输入车长");
            return;
        } else if (TextUtils.isEmpty(vehLoad)) {
            ToastUtils.showShort(mContext, "请输入载重");
            return;
        }
        Map<String, String> vehicle = new HashMap<>();
        Bundle extras = mContext.getIntent().getExtras();
        if (extras != null) {
            // Every extra gathered over the earlier steps is copied as a string, trailer "G" keys
            // included. Bundle.getString returns the default for a value that is not a String, so
            // such a key is sent as "".
            for (String key : extras.keySet()) {
                vehicle.put(key, extras.getString(key, ""));
            }
        }
        // These keys are put after the copy, so they win over any extra with the same name.
        vehicle.put("vehType", tvCarType.getText().toString());
        vehicle.put("vehLength", vehLength);
        vehicle.put("vehLoad", vehLoad);
        vehicle.put("vehRemarks", etNote.getText().toString().trim());
        AppModel.getInstance().addVehicle(vehicle, new BaseApi.CallBack<Object>(mContext) {
            @Override
            public void onNextStep(Object o, String msg) {
                ToastUtils.showShort(mContext, msg);
                // These keys hold the step-2 draft, and resetting them to "" keeps the next added
                // vehicle from starting with this one's values.
                for (String key : new String[]{SPKey.NianJianYeImageUrl, SPKey.XingShiZhengFanImageUrl, SPKey.XingShiZhengZhengImageUrl,
                        SPKey.ivCarTopPhotoImageUrl, SPKey.DaoLuYunSHuImgUrl, SPKey.etDaoLuYunSHuNo, SPKey.etCheJiaHao}) {
                    SPUtils.put(mContext, key, "");
                }
                // The earlier steps are closed first, then this screen, so no step of the flow is
                // left on the back stack after a save. Failure leaves all of them open.
                AppManager.getInstance().finishActivity(AddVehicle1Activity.class);
                AppManager.getInstance().finishActivity(AddVehicle2Activity.class);
                AppManager.getInstance().finishActivity(AddVehicle3Activity.class);
                mContext.finish();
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
    public void unsubscribe() {

    }
}
