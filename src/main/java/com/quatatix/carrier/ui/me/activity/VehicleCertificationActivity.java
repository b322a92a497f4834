/*
 * Vehicle certification: shows the vehicle named by the "vehicleId" extra (without it the
 * logged-in user's vehicle) with its driver, its documents and those of its trailer. The plate
 * opens a choice of the car owner's other vehicles; 编辑 makes the numbers, type, length, load,
 * note, trailer choice and document photos editable (the photo slots are AuthPhotos), 保存 sends
 * them, 删除 deletes the vehicle after asking. Photos that are not being edited open full screen.
 */
package com.quatatix.carrier.ui.me.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps three key tables in step with views by position: TEXT_KEYS with texts(), PHOTO_KEYS with
 * the slot order given to AuthPhotos, DRIVER_PHOTO_KEYS with driverPhotos(); reordering one side
 * alone makes a view show and send another field.
 */
public class VehicleCertificationActivity extends NoMvpBaseActivity {

    /**
     * 车辆证件照片的字段，顺序同 photos 的照片位；G 为挂车
     */
    private static final String[] PHOTO_KEYS = {"dlysPhoto", "yyzPhoto", "yyzPhotoBehind", "ctPhoto", "xszPhoto", "xszPhotoBehind", "njPhoto",
            "dlysPhotoG", "yyzPhotoG", "yyzPhotoBehindG", "ctPhotoG", "xszPhotoG", "xszPhotoBehindG", "njPhotoG"};
    /**
     * 驾驶员证件照片的字段，顺序同 driverPhotos()
     */
    private static final String[] DRIVER_PHOTO_KEYS = {"license", "qualificationCertificate", "idFront", "idBehind"};
    /**
     * 可编辑文字的字段，顺序同 texts()
     */
    private static final String[] TEXT_KEYS = {"vin", "dlysSn", "vinG", "dlysSnG", "vehLength", "vehLoad", "vehRemarks"};

    @BindView(R.id.alMain)
    AutoLinearLayout alMain;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.ivJiaShiZheng)
    ImageView ivJiaShiZheng;
    @BindView(R.id.ivCongYeZGZ)
    ImageView ivCongYeZGZ;
    @BindView(R.id.ivsfzZM)
    ImageView ivsfzZM;
    @BindView(R.id.ivsfzFM)
    ImageView ivsfzFM;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvXiaoFeiZhangHuJieSuan)
    TextView tvXiaoFeiZhangHuJieSuan;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    /**
     * An EditText despite its prefix; at index 1 of texts() it shows and saves dlysSn.
     */
    @BindView(R.id.tvDaoLuYunSHu)
    EditText tvDaoLuYunSHu;
    @BindView(R.id.ivDaoLuYunSHu)
    ImageView ivDaoLuYunSHu;
    @BindView(R.id.ivYyzZM)
    ImageView ivYyzZM;
    @BindView(R.id.ivYyzFM)
    ImageView ivYyzFM;
    @BindView(R.id.ivCarTopPhoto)
    ImageView ivCarTopPhoto;
    @BindView(R.id.ivXingShiZhengZM)
    ImageView ivXingShiZhengZM;
    @BindView(R.id.ivXingShiZhengFM)
    ImageView ivXingShiZhengFM;
    /**
     * Index 0 of texts(), so it shows and saves vin.
     */
    @BindView(R.id.tvCheJiaHao)
    EditText tvCheJiaHao;
    /**
     * Index 3 of texts(), the trailer's dlysSnG.
     */
    @BindView(R.id.tvDaoLuYunSHuG)
    EditText tvDaoLuYunSHuG;
    @BindView(R.id.ivDaoLuYunSHuG)
    ImageView ivDaoLuYunSHuG;
    @BindView(R.id.ivYyzZMG)
    ImageView ivYyzZMG;
    @BindView(R.id.ivYyzFMG)
    ImageView ivYyzFMG;
    @BindView(R.id.ivCarTopPhotoG)
    ImageView ivCarTopPhotoG;
    @BindView(R.id.ivXingShiZhengZMG)
    ImageView ivXingShiZhengZMG;
    @BindView(R.id.ivXingShiZhengFMG)
    ImageView ivXingShiZhengFMG;
    /**
     * Index 2 of texts(), the trailer's vinG.
     */
    @BindView(R.id.tvCheJiaHaoG)
    EditText tvCheJiaHaoG;
    @BindView(R.id.llShow)
    LinearLayout llShow;
    /**
     * Not in texts(): it is filled from vehType, changed only by the car_types picker while
     * editing, and saved from its shown text.
     */
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    /**
     * Index 4 of texts() (vehLength); while editing, a tap also opens the car_lengths picker,
     * which overwrites the typed value.
     */
    @BindView(R.id.tvCarLength)
    EditText tvCarLength;
    @BindView(R.id.tvCarweight)
    EditText tvCarweight;
    @BindView(R.id.tvNote)
    EditText tvNote;
    /**
     * The trailer block; the radio listener shows it only while rb_yes is checked.
     */
    @BindView(R.id.llG)
    LinearLayout llG;
    /**
     * Hidden when the loaded vehicle has no "driver" entry.
     */
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    @BindView(R.id.llRG)
    LinearLayout llRG;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.llEditor)
    LinearLayout llEditor;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Photo slot 6 (njPhoto); ivNianJianYeGUA is slot 13 (njPhotoG).
     */
    @BindView(R.id.ivNianJianYe)
    ImageView ivNianJianYe;
    @BindView(R.id.ivNianJianYeGUA)
    ImageView ivNianJianYeGUA;
    @BindView(R.id.tvDaoLuYunSHuTip)
    TextView tvDaoLuYunSHuTip;
    @BindView(R.id.tvCarTopPhoto)
    TextView tvCarTopPhoto;
    @BindView(R.id.tvXingShiZhengZM)
    TextView tvXingShiZhengZM;
    @BindView(R.id.tvXingShiZhengFM)
    TextView tvXingShiZhengFM;
    @BindView(R.id.tvNianJianYe)
    TextView tvNianJianYe;
    @BindView(R.id.tvDaoLuYunSHuGTip)
    TextView tvDaoLuYunSHuGTip;
    @BindView(R.id.tvCarTopPhotoG)
    TextView tvCarTopPhotoG;
    @BindView(R.id.tvXingShiZhengZMG)
    TextView tvXingShiZhengZMG;
    @BindView(R.id.tvXingShiZhengFMG)
    TextView tvXingShiZhengFMG;
    @BindView(R.id.tvNianJianYeGUA)
    TextView tvNianJianYeGUA;

    /**
     * 平台返回的车辆，"driver" 为其驾驶员；证件照片的地址（含上传的新照片）在 photos.paths
     */
    private Map<String, Object> vehicle = new HashMap<>();
    /**
     * Gates the type and length pickers; setEditing keeps photos.editing equal to it.
     */
    private boolean editing;
    private AuthPhotos photos;

    /**
     * A new array on every call; position i pairs with DRIVER_PHOTO_KEYS[i], so ivsfzZM goes with
     * idFront.
     */
    private ImageView[] driverPhotos() {
        return new ImageView[]{ivJiaShiZheng, ivCongYeZGZ, ivsfzZM, ivsfzFM};
    }

    /**
     * Also rebuilt per call, in TEXT_KEYS order: tvCheJiaHao is vin, tvNote is vehRemarks.
     */
    private EditText[] texts() {
        return new EditText[]{tvCheJiaHao, tvDaoLuYunSHu, tvCheJiaHaoG, tvDaoLuYunSHuG, tvCarLength, tvCarweight, tvNote};
    }

    /**
     * Reads a field as text from a map held as Object: a null map, a missing key or a null value
     * all give "", so value(null, "name") is ""; a non-null value that is not a Map throws
     * ClassCastException.
     */
    private static String value(Object map, String key) {
        Object value = map == null ? null : ((Map<?, ?>) map).get(key);
        return value == null ? "" : value.toString();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vehicle_certification;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("车辆认证");
        // Slot order must follow PHOTO_KEYS: seven vehicle photos, then the seven trailer (G)
        // ones, fourteen in all.
        photos = new AuthPhotos(this, ivDaoLuYunSHu, ivYyzZM, ivYyzFM, ivCarTopPhoto, ivXingShiZhengZM, ivXingShiZhengFM, ivNianJianYe,
                ivDaoLuYunSHuG, ivYyzZMG, ivYyzFMG, ivCarTopPhotoG, ivXingShiZhengZMG, ivXingShiZhengFMG, ivNianJianYeGUA);
        // Slots start read-only, before any vehicle is loaded.
        photos.editing = false;
        // Also fires when showVehicle checks rbYes or rbNo, so the trailer block follows the
        // loaded isGuaChe.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> llG.setVisibility(checkedId == R.id.rb_yes ? View.VISIBLE : View.GONE));
        loadVehicle(getIntent().getStringExtra("vehicleId"));
    }

    private void loadVehicle(String vehicleId) {
        // A missing "vehicleId" extra arrives as null and is sent as an empty string.
        AppModel.getInstance().getVehicleInfo(vehicleId == null ? "" : vehicleId, new BaseApi.CallBack<Object>(mActivity) {
            @SuppressWarnings("unchecked")
            @Override
            public void onNextStep(Object o, String msg) {
                // A null result closes the screen after toasting the message; the return keeps
                // showVehicle from running.
                if (o == null) {
                    ToastUtils.showShort(mActivity, msg);
                    finish();
                    return;
                }
                // The whole map is replaced, so fields from a previously shown vehicle do not
                // carry over.
                vehicle = (Map<String, Object>) o;
                showVehicle();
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

    /**
     * Redraws every field from vehicle and then leaves edit mode, so each load, including the one
     * after a save or a vehicle pick, drops unsaved edits.
     */
    private void showVehicle() {
        tvCarNum.setText(value(vehicle, "carNo"));
        // A missing xiaoFeiType leaves just the 消费账户结算： label.
        tvXiaoFeiZhangHuJieSuan.setText("消费账户结算：" + value(vehicle, "xiaoFeiType"));
        tvCarType.setText(value(vehicle, "vehType"));
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            texts()[i].setText(value(vehicle, TEXT_KEYS[i]));
        }
        for (int i = 0; i < PHOTO_KEYS.length; i++) {
            // Missing photo fields pass "" to the slot.
            photos.show(i, value(vehicle, PHOTO_KEYS[i]));
        }
        Object driver = vehicle.get("driver");
        // Without a driver the block is hidden, yet the labels below are still filled, with empty
        // values after their prefixes, since value accepts a null map.
        llDriver.setVisibility(driver == null ? View.GONE : View.VISIBLE);
        tvName.setText("驾驶员：" + value(driver, "name"));
        tvIdNumber.setText("身份证号：" + value(driver, "idNumber"));
        tvPhoneNum.setText("手机号：" + value(driver, "mobile"));
        for (int i = 0; i < DRIVER_PHOTO_KEYS.length; i++) {
            // Each driver photo loads through ViewUtils.uploadUrl into the view at the same index,
            // with R.mipmap.photograph shown while loading and on error.
            Glide.with(mActivity).load(ViewUtils.uploadUrl(mActivity, value(driver, DRIVER_PHOTO_KEYS[i]))).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(driverPhotos()[i]);
        }
        ("1".equals(value(vehicle, "isGuaChe")) ? rbYes : rbNo).setChecked(true);
        // Always ends read-only; only the 编辑 row (llEditor) turns editing back on.
        setEditing(false);
    }

    /**
     * Sets both edit flags, locks or unlocks every text field, and swaps the rows: llRG and llSave
     * show only while editing, llEditor only while not.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        photos.editing = editing;
        for (EditText editText : texts()) {
            if (editing) {
                ViewUtils.setCanEdit(editText);
            } else {
                ViewUtils.setCanNotEditNoClick(editText);
            }
        }
        llRG.setVisibility(editing ? View.VISIBLE : View.GONE);
        llSave.setVisibility(editing ? View.VISIBLE : View.GONE);
        llEditor.setVisibility(editing ? View.GONE : View.VISIBLE);
    }

    /**
     * One handler for all bound taps; any id without its own case falls to default.
     */
    @OnClick({R.id.ivJiaShiZheng, R.id.ivCongYeZGZ, R.id.ivsfzZM, R.id.ivsfzFM, R.id.tvShow, R.id.tvCarNum, R.id.ivDaoLuYunSHu, R.id.ivYyzZM, R.id.ivYyzFM,
            R.id.ivCarTopPhoto, R.id.ivXingShiZhengZM, R.id.ivXingShiZhengFM, R.id.ivDaoLuYunSHuG, R.id.ivYyzZMG, R.id.ivYyzFMG, R.id.ivCarTopPhotoG,
            R.id.ivXingShiZhengZMG, R.id.ivXingShiZhengFMG, R.id.tvCarType, R.id.tvCarLength, R.id.llSave, R.id.llDel, R.id.llEditor, R.id.ivNianJianYe, R.id.ivNianJianYeGUA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                // Toggles first and labels from the new state: once llShow is visible the text
                // reads 收起证件.
                llShow.setVisibility(llShow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvShow.setText(llShow.getVisibility() == View.VISIBLE ? "收起证件" : "展开证件");
                break;
            case R.id.tvCarNum:
                // Opens the vehicle picker whether or not editing; picking a vehicle reloads and
                // drops unsaved edits.
                chooseVehicle();
                break;
            case R.id.tvCarType:
                // Outside edit mode a tap on the type is ignored.
                if (editing) {
                    choose(tvCarType, R.array.car_types);
                }
                break;
            case R.id.tvCarLength:
                if (editing) {
                    choose(tvCarLength, R.array.car_lengths);
                }
                break;
            case R.id.llEditor:
                // Only enters edit mode; leaving it happens in showVehicle after the next load.
                setEditing(true);
                break;
            case R.id.llSave:
                save();
                break;
            case R.id.llDel:
                // Asks first; on confirm the vehicle is deleted by its id and, when the platform
                // answers, its message is toasted and the screen closes.
                showDialog("确定要删除该车辆吗？", v -> AppModel.getInstance().deleteVehicle(value(vehicle, "id"), new BaseApi.CallBack<Object>(mActivity) {
                    @Override
                    public void onNextStep(Object o, String msg) {
                        ToastUtils.showShort(mActivity, msg);
                        finish();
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
                }));
                break;
            default: // 驾驶员证件照片；车辆照片位的点击由 AuthPhotos 接管
                // Finds the tapped view's position in driverPhotos() and opens the matching driver
                // field full screen.
                ViewUtils.fullScreenImage(mActivity, value(vehicle.get("driver"), DRIVER_PHOTO_KEYS[Arrays.asList(driverPhotos()).indexOf(view)]));
                break;
        }
    }

    /**
     * Lists the string-array resource and writes the picked entry into textView; dismissing the
     * dialog leaves the text unchanged.
     */
    private void choose(TextView textView, int items) {
        String[] choices = getResources().getStringArray(items);
        new AlertDialog.Builder(this).setItems(choices, (dialog, which) -> textView.setText(choices[which])).show();
    }

    /**
     * 车主的车辆中选一辆查看
     */
    private void chooseVehicle() {
        // The car owner's id comes from SPUtils under SPKey.carownerId, with "" when none is
        // stored.
        AppModel.getInstance().getVehicleList(SPUtils.getString(mActivity, SPKey.carownerId, ""), new BaseApi.CallBack<VehicleInfoListEntity>(mActivity) {
            @Override
            public void onNextStep(VehicleInfoListEntity entity, String msg) {
                List<VehicleInfoListEntity.ItemListBean> items = entity.getItemList();
                // carNos is filled in list order, so the dialog's which indexes both carNos and
                // items.
                String[] carNos = new String[items.size()];
                for (int i = 0; i < carNos.length; i++) {
                    carNos[i] = items.get(i).getCarNo();
                }
                // Picking an entry loads that vehicle by its id in place of the current one.
                new AlertDialog.Builder(mActivity).setItems(carNos, (dialog, which) -> loadVehicle(items.get(which).getId())).show();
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

    /**
     * Sends one flat string map: id, the seven texts, the fourteen photo paths, vehType and
     * isGuaChe, 24 entries in all.
     */
    private void save() {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", value(vehicle, "id"));
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            // Trimmed, so " 12 " in tvCarLength is sent as vehLength "12".
            fields.put(TEXT_KEYS[i], texts()[i].getText().toString().trim());
        }
        for (int i = 0; i < PHOTO_KEYS.length; i++) {
            fields.put(PHOTO_KEYS[i], photos.paths[i]);
        }
        // Taken from the label as shown, since the type is picked rather than typed.
        fields.put("vehType", tvCarType.getText().toString());
        // "1" or "0", the same "1" that showVehicle checks to pick the radio.
        fields.put("isGuaChe", rbYes.isChecked() ? "1" : "0");
        AppModel.getInstance().editVehicle(fields, new BaseApi.CallBack<Object>(mActivity) {
            @Override
            public void onNextStep(Object o, String msg) {
                ToastUtils.showShort(mActivity, msg);
                // Reloads by the same id, which redraws the stored values and leaves edit mode.
                loadVehicle(fields.get("id"));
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to photos, which were built with this activity.
        photos.onActivityResult(requestCode, resultCode, data);
    }
}
