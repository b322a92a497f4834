/*
 * Step 3 of adding a vehicle, when step 1 chose a trailer: the trailer's documents, in the same
 * form as the main vehicle's (layout fragment_add_vehicle2). Tapping a photo opens
 * ChoosePopwindow; a photo taken or picked is cropped with UCrop, uploaded, and its saved path is
 * kept for that slot; the driving-licence front is read for the frame number. Next goes through
 * AddVehicle2Presenter, which checks these documents and goes on to AddVehicle4Activity.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.entity.VehicleCardMessageEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.AddVehicle2Contract;
import com.quatatix.carrier.ui.me.presenter.AddVehicle2Presenter;
import com.quatatix.carrier.ui.view.ChoosePopwindow;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.TimeUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.yalantis.ucrop.UCrop;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AddVehicle3Activity extends NoMvpBaseActivity implements AddVehicle2Contract.ViewPart {

    static final int REQUEST_IMAGE_PICKER = 1;   //相册
    static final int REQUEST_IMAGE_PICKER_P = 11;  //相机
    static final int REQUEST_IMAGE_PICKER_C = 111;  //裁剪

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

    private AddVehicle2Contract.Presenter presenter;
    private ChoosePopwindow popwindow;
    /**
     * 各照片位上传后的地址，顺序同 photos()：道路运输证、经营许可证正反、俯视照、行驶证正反、年检页
     */
    private final String[] urls = {"", "", "", "", "", "", ""};
    private int slot;
    private String imageTime;

    private ImageView[] photos() {
        return new ImageView[]{ivDaoLuYunSHu, ivYingYeZhengZheng, ivYingYeZhengFan, ivCarTopPhoto, ivXingShiZhengZheng, ivXingShiZhengFan, ivNianJianYe};
    }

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
        if (view.getId() == R.id.btnNext) {
            presenter.next(etDaoLuYunSHuNo, etCheJiaHao, urls[5], urls[4], urls[3], urls[2], urls[1], urls[0], urls[6]);
        } else {
            slot = Arrays.asList(photos()).indexOf(view);
            initPopwindow(TextUtils.isEmpty(urls[slot]) ? 2 : 3);
        }
    }

    private void initPopwindow(int type) {
        KeyBoardUtils.closeKeybord(mActivity, alMain);
        popwindow = new ChoosePopwindow(mActivity, type);
        popwindow.setOnSelectListener(new ChoosePopwindow.OnSelectListener() {
            @Override
            public void choiceOne(View v) {
                popwindow.dismiss();
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), (imageTime = TimeUtils.getCurrentTime()) + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, file));
                startActivityForResult(intent, REQUEST_IMAGE_PICKER_P);
            }

            @Override
            public void choiceTwo(View v) {
                popwindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_IMAGE_PICKER);
            }

            @Override
            public void choiceThree(View v) {
                ViewUtils.fullScreenImage(mActivity, urls[slot]);
            }

            @Override
            public void cancel() {
                popwindow.dismiss();
            }

            @Override
            public void popdismiss() {
                AppUtils.setBackgroundAlpha(mActivity, 1);
            }
        });
        popwindow.showAtLocation(alMain, Gravity.BOTTOM, 0, 0);
        AppUtils.setBackgroundAlpha(mActivity, 0.6f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_PICKER && resultCode == RESULT_OK) {
            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER_C, data.getData());
        } else if (requestCode == REQUEST_IMAGE_PICKER_P && resultCode == RESULT_OK) {
            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER_C, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageTime + ".jpg")));
        } else if (requestCode == REQUEST_IMAGE_PICKER_C && data != null && UCrop.getOutput(data) != null) {
            int uploadSlot = slot;
            AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                @Override
                public void onNextStep(List<UploadItemEntity> list, String msg) {
                    if (list.size() != 0) {
                        urls[uploadSlot] = list.get(0).getSavedPath() + "/" + list.get(0).getSavedName();
                        ToastUtils.showShort(mActivity, "上传成功");
                        Glide.with(mActivity).load(ViewUtils.uploadUrl(mActivity, urls[uploadSlot])).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(photos()[uploadSlot]);
                        if (uploadSlot == 4) {
                            checkVehicleCard(urls[uploadSlot]);
                        }
                    }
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
    }

    /**
     * 行驶证正面识别车架号
     */
    private void checkVehicleCard(String path) {
        AppModel.getInstance().checkVehicleCard(ViewUtils.uploadUrl(mActivity, path), new BaseApi.CallBack<VehicleCardMessageEntity>(mActivity) {
            @Override
            public void onNextStep(VehicleCardMessageEntity entity, String msg) {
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

    @Override
    public void setPresenter(AddVehicle2Contract.Presenter presenter) {
    }
}
