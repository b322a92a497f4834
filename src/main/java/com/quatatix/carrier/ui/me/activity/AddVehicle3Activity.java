/*
 * Step 3 of adding a vehicle, when step 1 chose a trailer: the trailer's documents, in the same
 * form as the main vehicle's (layout fragment_add_vehicle2). The photo slots are AuthPhotos; once
 * the driving-licence front is uploaded it is read for the frame number. Next goes through
 * AddVehicle2Presenter, which checks these documents and goes on to AddVehicle4Activity.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.entity.VehicleCardMessageEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.AddVehicle2Contract;
import com.quatatix.carrier.ui.me.presenter.AddVehicle2Presenter;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements the step-2 view contract so AddVehicle2Presenter can drive this form; getMyContext
 * hands it this activity.
 */
public class AddVehicle3Activity extends NoMvpBaseActivity implements AddVehicle2Contract.ViewPart {

    @BindView(R.id.alMain)
    AutoLinearLayout alMain;
    @BindView(R.id.etDaoLuYunSHuNo)
    EditText etDaoLuYunSHuNo;
    @BindView(R.id.ivDaoLuYunSHu)
    ImageView ivDaoLuYunSHu;
    @BindView(R.id.ivYingYeZhengZheng)
    ImageView ivYingYeZhengZheng;
    @BindView(R.id.ivYingYeZhengFan)
    ImageView ivYingYeZhengFan;
    @BindView(R.id.ivCarTopPhoto)
    ImageView ivCarTopPhoto;
    @BindView(R.id.ivXingShiZhengZheng)
    ImageView ivXingShiZhengZheng;
    @BindView(R.id.ivXingShiZhengFan)
    ImageView ivXingShiZhengFan;
    @BindView(R.id.etCheJiaHao)
    EditText etCheJiaHao;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.ivNianJianYe)
    ImageView ivNianJianYe;

    /**
     * Created in initView and never replaced by setPresenter, so this field is the only presenter
     * reference.
     */
    private AddVehicle2Contract.Presenter presenter;
    /**
     * 照片位：道路运输证、经营许可证正反、俯视照、行驶证正反、年检页
     */
    private AuthPhotos photos;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_add_vehicle2;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Slot indexes follow the argument order: 0 road transport, 1 and 2 licence front and
        // back, 3 top photo, 4 driving-licence front, 5 driving-licence back, 6 inspection page.
        // The override reacts to index 4 alone, so reordering these arguments moves which upload
        // triggers frame-number recognition.
        photos = new AuthPhotos(this, ivDaoLuYunSHu, ivYingYeZhengZheng, ivYingYeZhengFan, ivCarTopPhoto, ivXingShiZhengZheng, ivXingShiZhengFan, ivNianJianYe) {
            @Override
            void uploaded(int slot) {
                if (slot == 4) {
                    checkVehicleCard(paths[slot]);
                }
            }
        };
        // The null check keeps a single presenter if initView runs again, and subscribe is called
        // after the presenter exists.
        if (presenter == null) {
            presenter = new AddVehicle2Presenter(this);
        }
        presenter.subscribe();
    }

    @Override
    public void loadData() {
        setTitleText("添加挂车");
    }

    @OnClick({R.id.btnNext, R.id.ivXingShiZhengFan, R.id.ivXingShiZhengZheng, R.id.ivYingYeZhengZheng, R.id.ivYingYeZhengFan, R.id.ivDaoLuYunSHu, R.id.ivCarTopPhoto, R.id.ivNianJianYe})
    public void onViewClicked(View view) {
        // 照片位的点击由 AuthPhotos 接管，到这里的只有 btnNext
        String[] urls = photos.paths;
        // Paths go to the presenter in reverse slot order (5, 4, 3, 2, 1, 0) with the inspection
        // page (6) last. A slot never uploaded passes "", because AuthPhotos fills paths with
        // empty strings.
        presenter.next(etDaoLuYunSHuNo, etCheJiaHao, urls[5], urls[4], urls[3], urls[2], urls[1], urls[0], urls[6]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This activity starts no requests of its own, so every result goes on to the photo slots
        // after the base class sees it.
        super.onActivityResult(requestCode, resultCode, data);
        photos.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 行驶证正面识别车架号
     */
    private void checkVehicleCard(String path) {
        // Recognition is sent the platform URL of the uploaded picture, not the local file.
        // onPreStep shows the progress dialog, and both onCompleteStep and onErrorStep hide it.
        AppModel.getInstance().checkVehicleCard(ViewUtils.uploadUrl(mActivity, path), new BaseApi.CallBack<VehicleCardMessageEntity>(mActivity) {
            @Override
            public void onNextStep(VehicleCardMessageEntity entity, String msg) {
                // A non-empty VIN overwrites whatever frame number was typed and puts the cursor
                // at its end; an empty VIN leaves the field as it was.
                if (!TextUtils.isEmpty(entity.getVin())) {
                    etCheJiaHao.setText(entity.getVin());
                    etCheJiaHao.setSelection(entity.getVin().length());
                    ToastUtils.showShort(mActivity, msg);
                } else {
                    ToastUtils.showShort(mActivity, "未识别出车架号");
                }
            }

            @Override
            public void onErrorStep(Throwable e) {
                mActivity.hideNewProgressDialog();
            }

            @Override
            public void onCompleteStep() {
                mActivity.hideNewProgressDialog();
            }

            @Override
            public void onPreStep() {
                mActivity.showNewProgressDialog("自动识别中");
            }
        });
    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    /**
     * The passed presenter is ignored; the one built in initView stays in use.
     */
    @Override
    public void setPresenter(AddVehicle2Contract.Presenter presenter) {
    }
}
