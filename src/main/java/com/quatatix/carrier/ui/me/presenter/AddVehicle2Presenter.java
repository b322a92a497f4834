/*
 * Checks a vehicle's documents (frame number, road-transport number, road-transport certificate
 * and both sides of the driving licence; the other photos are optional) and goes on with all the
 * steps' values as extras: from the main vehicle to the trailer's documents (AddVehicle3Activity)
 * when a trailer was chosen, else to AddVehicle4Activity. The trailer's values carry the suffix
 * "G". A vehicle shown read-only ("有数据") goes on unchecked.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.ui.me.activity.AddVehicle2Activity;
import com.quatatix.carrier.ui.me.activity.AddVehicle3Activity;
import com.quatatix.carrier.ui.me.activity.AddVehicle4Activity;
import com.quatatix.carrier.ui.me.contract.AddVehicle2Contract;
import com.quatatix.carrier.utils.ToastUtils;

/**
 * Serves both vehicle-document steps and tells them apart by the type of the host activity. It
 * always starts from a copy of the incoming extras, so values from earlier steps travel forward.
 * It then adds this step's validated fields and photo paths under keys that carry a "G" suffix for
 * the trailer step. The next screen is step 3 only for step 2 with a trailer; otherwise it is step
 * 4.
 */
public class AddVehicle2Presenter implements AddVehicle2Contract.Presenter {

    private NoMvpBaseActivity mContext;
    private AddVehicle2Contract.ViewPart viewPart;

    public AddVehicle2Presenter(AddVehicle2Contract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void next(EditText etDaoLuYunSHuNo, EditText etCheJiaHao, String XingShiZhengFanImageUrl, String XingShiZhengZhengImageUrl, String ivCarTopPhotoImageUrl, String YingYeZhengFanImageUrl, String YingYeZhengZhengImageUrl, String DaoLuYunSHuImgUrl, String NianJianYeImageUrl) {
        // The target defaults to step 4, and putExtras copies every extra this screen received,
        // such as the plate and the trailer flag from step 1.
        Intent intent = new Intent(mContext, AddVehicle4Activity.class);
        intent.putExtras(mContext.getIntent());
        // A vehicle opened read-only skips validation entirely and goes on to step 4 with only the
        // copied extras.
        if ("有数据".equals(mContext.getIntent().getStringExtra("type"))) {
            mContext.startActivity(intent);
            return;
        }
        // The frame number is upper-cased with the default locale before both the check and the
        // send.
        String vin = etCheJiaHao.getText().toString().trim().toUpperCase();
        String dlysSn = etDaoLuYunSHuNo.getText().toString().trim();
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.showShort(mContext, "请输入车架号");
            return;
        } else if (TextUtils.isEmpty(dlysSn)) {
            ToastUtils.showShort(mContext, "请输入道路运输证号");
            return;
        } else if (TextUtils.isEmpty(DaoLuYunSHuImgUrl)) {
            ToastUtils.showShort(mContext, "请上传道路运输证");
            return;
        } else if (TextUtils.isEmpty(XingShiZhengZhengImageUrl) || TextUtils.isEmpty(XingShiZhengFanImageUrl)) {
            ToastUtils.showShort(mContext, "请上传行驶证正反面");
            return;
        }
        // On the trailer step the keys gain "G", for example "vinG", so they sit next to the main
        // vehicle's "vin" copied from step 2 and do not overwrite it.
        String g = mContext instanceof AddVehicle3Activity ? "G" : "";
        // Only step 2 with isGuaChe set to "1" is redirected to the trailer step; step 3 always
        // continues to step 4.
        if (mContext instanceof AddVehicle2Activity && "1".equals(mContext.getIntent().getStringExtra("isGuaChe"))) {
            intent.setClass(mContext, AddVehicle3Activity.class);
        }
        // Optional photos (operating licence, car top, annual inspection) are put even when empty,
        // so later steps get empty text rather than a missing key.
        intent.putExtra("vin" + g, vin);
        intent.putExtra("dlysSn" + g, dlysSn);
        intent.putExtra("dlysPhoto" + g, DaoLuYunSHuImgUrl);
        intent.putExtra("yyzPhoto" + g, YingYeZhengZhengImageUrl);
        intent.putExtra("yyzPhotoBehind" + g, YingYeZhengFanImageUrl);
        intent.putExtra("ctPhoto" + g, ivCarTopPhotoImageUrl);
        intent.putExtra("xszPhoto" + g, XingShiZhengZhengImageUrl);
        intent.putExtra("xszPhotoBehind" + g, XingShiZhengFanImageUrl);
        intent.putExtra("njPhoto" + g, NianJianYeImageUrl);
        mContext.startActivity(intent);
    }

    @Override
    public void unsubscribe() {

    }
}
