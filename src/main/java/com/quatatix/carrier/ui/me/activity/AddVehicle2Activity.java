/*
 * Runs the second step of adding a main vehicle: it collects the frame number (etCheJiaHao), the
 * road-transport number and up to seven document photos, each tied to a slot key from "一" to "七"
 * kept in slotKey. Tapping a photo opens ChoosePopwindow. A camera or gallery result is cropped with
 * UCrop, the cropped file is uploaded through AppModel, and the returned saved path goes into that
 * slot's URL field and is shown with Glide. Each request code encodes both the slot and the stage,
 * so onActivityResult can route every result by requestCode alone. Without the "有数据" type extra,
 * the inputs are written to SPUtils in onPause and read back in onStart as a draft. With it, the
 * intent's entityO is shown read-only, and btnNext hands everything to AddVehicle2Presenter.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yalantis.ucrop.UCrop;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.entity.VehicleCardMessageEntity;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.AddVehicle2Contract;
import com.quatatix.carrier.ui.me.presenter.AddVehicle2Presenter;
import com.quatatix.carrier.ui.view.ChoosePopwindow;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.TimeUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.List;

public class AddVehicle2Activity extends NoMvpBaseActivity implements AddVehicle2Contract.ViewPart {
    /**
     * Gallery-pick request codes, one per photo slot: slot k uses the single digit k, so slot "一"
     * picks with 1 and slot "七" picks with 7. The result is sent on to the matching crop code.
     */
    private static final int REQUEST_IMAGE_PICKER1 = 1;
    private static final int REQUEST_IMAGE_PICKER2 = 2;
    private static final int REQUEST_IMAGE_PICKER3 = 3;
    private static final int REQUEST_IMAGE_PICKER4 = 4;
    private static final int REQUEST_IMAGE_PICKER5 = 5;
    private static final int REQUEST_IMAGE_PICKER6 = 6;
    private static final int REQUEST_IMAGE_PICKER7 = 7;

    /**
     * Crop request codes: slot k uses its digit three times, for example slot 4 gives 444. Every
     * cropped image for a slot comes back under this code and is then uploaded into that slot's
     * URL field.
     */
    private static final int REQUEST_IMAGE_PICKER1_C = 111;
    private static final int REQUEST_IMAGE_PICKER2_C = 222;
    private static final int REQUEST_IMAGE_PICKER3_C = 333;
    private static final int REQUEST_IMAGE_PICKER4_C = 444;
    private static final int REQUEST_IMAGE_PICKER5_C = 555;
    private static final int REQUEST_IMAGE_PICKER6_C = 666;
    private static final int REQUEST_IMAGE_PICKER7_C = 777;

    /**
     * Camera request codes: slot k uses its digit twice, for example slot 6 gives 66. The 21
     * gallery, camera and crop codes are all distinct, which onActivityResult depends on because
     * it dispatches on requestCode alone.
     */
    private static final int REQUEST_IMAGE_PICKER1_P = 11;
    private static final int REQUEST_IMAGE_PICKER2_P = 22;
    private static final int REQUEST_IMAGE_PICKER3_P = 33;
    private static final int REQUEST_IMAGE_PICKER4_P = 44;
    private static final int REQUEST_IMAGE_PICKER5_P = 55;
    private static final int REQUEST_IMAGE_PICKER6_P = 66;
    private static final int REQUEST_IMAGE_PICKER7_P = 77;
    /**
     * The views below are injected by ButterKnife from these R.id values. The ImageViews double as
     * upload targets and previews for their slots.
     */
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.etCheJiaHao)
    EditText etCheJiaHao;
    @BindView(R.id.ivXingShiZhengFan)
    ImageView ivXingShiZhengFan;
    @BindView(R.id.ivXingShiZhengZheng)
    ImageView ivXingShiZhengZheng;
    @BindView(R.id.alMain)
    AutoLinearLayout alMain;
    @BindView(R.id.ivYingYeZhengZheng)
    ImageView ivYingYeZhengZheng;
    @BindView(R.id.ivYingYeZhengFan)
    ImageView ivYingYeZhengFan;
    @BindView(R.id.ivDaoLuYunSHu)
    ImageView ivDaoLuYunSHu;
    @BindView(R.id.ivCarTopPhoto)
    ImageView ivCarTopPhoto;
    @BindView(R.id.etDaoLuYunSHuNo)
    EditText etDaoLuYunSHuNo;
    @BindView(R.id.ivNianJianYe)
    ImageView ivNianJianYe;

    /**
     * Created at most once, in onCreate. setPresenter and createPresenter never assign it, so this
     * field is the only presenter the screen uses.
     */
    private AddVehicle2Contract.Presenter presenter;
    /**
     * Slot key the popup was last opened for. onViewClicked passes "一" to "七", and
     * the popup callbacks map it to a request code or to a stored URL.
     */
    private String slotKey = "";
    /**
     * Each URL field holds a server-relative "savedPath/savedName" string taken from the upload
     * response. Display code puts the upload base URL in front of it. An empty value means nothing
     * has been uploaded for that slot, which onViewClicked uses to choose the popup type.
     */
    private String XingShiZhengFanImageUrl = "";//行驶证反
    private String NianJianYeImageUrl = "";//车辆年检页
    private String XingShiZhengZhengImageUrl = "";//行驶证正
    private String ivCarTopPhotoImageUrl = "";//车辆俯视照片
    /**
     * The two YingYeZheng fields are filled only by crop results 222 and 333. They are neither
     * saved to nor restored from the SPUtils draft, so a new instance starts them empty.
     */
    private String YingYeZhengFanImageUrl = "";//道路运输经营许可证The Road Transport Operating Permit
    private String YingYeZhengZhengImageUrl = "";//道路运输经营许可证The Road Transport Operating Permit
    private String DaoLuYunSHuImgUrl = "";//道路运输经营许可证The Road Transport Operating Permit
    /**
     * Time string used as the camera file name Pictures/<imageTime>.jpg. It is set while the
     * camera intent is built and read again by the camera result cases to rebuild the same File,
     * so the two must match.
     */
    private String imageTime;
    /**
     * Last Uri handed to UCrop: a FileProvider Uri on Android N and later, otherwise the picked
     * content Uri or a file Uri.
     */
    private Uri imageUri;
    private ChoosePopwindow popwindow;//选择图片
    /**
     * 有数据
     */
    private VehicleInfoListEntity.ItemListBean entityO;

    @Override
    protected void onPause() {
        super.onPause();
        // In view mode ("有数据") the intent entity is applied again and nothing is saved, so a
        // displayed record does not overwrite the draft. In any other mode the current inputs are
        // stored as the draft.
        if ("有数据".equals(getIntent().getStringExtra("type"))) {
            entityO = (VehicleInfoListEntity.ItemListBean) getIntent().getSerializableExtra("entityO");
            notClick();
        } else {
            saveTemporaryCache();
        }
    }

    /**
     * 保存临时缓存数据
     */
    private void saveTemporaryCache() {
        // Writes five photo paths and the two trimmed text fields under their SPKey keys.
        // TemporaryCache reads the same keys back, so a key added here needs a matching read there
        // to survive onPause and onStart.
        SPUtils.put(this, SPKey.NianJianYeImageUrl, NianJianYeImageUrl);
        SPUtils.put(this, SPKey.XingShiZhengFanImageUrl, XingShiZhengFanImageUrl);
        SPUtils.put(this, SPKey.XingShiZhengZhengImageUrl, XingShiZhengZhengImageUrl);
        SPUtils.put(this, SPKey.ivCarTopPhotoImageUrl, ivCarTopPhotoImageUrl);
        SPUtils.put(this, SPKey.DaoLuYunSHuImgUrl, DaoLuYunSHuImgUrl);
        SPUtils.put(this, SPKey.etDaoLuYunSHuNo, etDaoLuYunSHuNo.getText().toString().trim());
        SPUtils.put(this, SPKey.etCheJiaHao, etCheJiaHao.getText().toString().trim());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen returns to the foreground, so the form is redrawn every time,
        // either from the record or from the draft. Paired with onPause, this keeps the draft
        // across leaving the screen and coming back.
        if ("有数据".equals(getIntent().getStringExtra("type"))) {
            entityO = (VehicleInfoListEntity.ItemListBean) getIntent().getSerializableExtra("entityO");
            notClick();
        } else {
            TemporaryCache();
        }
    }

    /**
     * 获取临时缓存数据
     */
    private void TemporaryCache() {
        // Each SPUtils.get falls back to the supplied "" default when a key has never been
        // written, and toString turns the stored value into the field's String.
        NianJianYeImageUrl = SPUtils.get(this, SPKey.NianJianYeImageUrl, "").toString();
        XingShiZhengFanImageUrl = SPUtils.get(this, SPKey.XingShiZhengFanImageUrl, "").toString();
        XingShiZhengFanImageUrl = SPUtils.get(this, SPKey.XingShiZhengFanImageUrl, "").toString();
        XingShiZhengZhengImageUrl = SPUtils.get(this, SPKey.XingShiZhengZhengImageUrl, "").toString();
        ivCarTopPhotoImageUrl = SPUtils.get(this, SPKey.ivCarTopPhotoImageUrl, "").toString();
        DaoLuYunSHuImgUrl = SPUtils.get(this, SPKey.DaoLuYunSHuImgUrl, "").toString();
        // Both text fields are restored with setText, which replaces anything already typed in
        // them.
        etDaoLuYunSHuNo.setText(SPUtils.get(this, SPKey.etDaoLuYunSHuNo, "").toString());
        etCheJiaHao.setText(SPUtils.get(this, SPKey.etCheJiaHao, "").toString());
        // A slot's image is loaded only when its stored path is non-empty, so an unused slot keeps
        // the picture from the layout. Glide resizes the image to 800x300, caches it on disk and
        // shows app_logo while loading or if loading fails.
        if (!"".equals(NianJianYeImageUrl)) {
            Glide.with(this).load("http://api.freight.example:8800/upload/" + NianJianYeImageUrl)
                    .override(800, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .into(ivNianJianYe);
        }
        if (!"".equals(DaoLuYunSHuImgUrl)) {
            Glide.with(this).load("http://api.freight.example:8800/upload/" + DaoLuYunSHuImgUrl)
                    .override(800, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .into(ivDaoLuYunSHu);
        }
        if (!"".equals(ivCarTopPhotoImageUrl)) {
            Glide.with(this).load("http://api.freight.example:8800/upload/" + ivCarTopPhotoImageUrl)
                    .override(800, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .into(ivCarTopPhoto);
        }
        if (!"".equals(XingShiZhengZhengImageUrl)) {
            Glide.with(this).load("http://api.freight.example:8800/upload/" + XingShiZhengZhengImageUrl)
                    .override(800, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .into(ivXingShiZhengZheng);
        }
        if (!"".equals(XingShiZhengFanImageUrl)) {
            Glide.with(this).load("http://api.freight.example:8800/upload/" + XingShiZhengFanImageUrl)
                    .override(800, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .into(ivXingShiZhengFan);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Only forwards to the framework. Presenter creation and subscription happen in the
        // single-argument onCreate.
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void loadData() {
        if ("1".equals(getIntent().getStringExtra("isGuaChe"))) {
            setTitleText("添加主车");

        } else {
            setTitleText("添加主车");
        }
        // View mode is also entered here, besides onStart and onPause, and fills the form from the
        // intent's entityO.
        if ("有数据".equals(getIntent().getStringExtra("type"))) {
            entityO = (VehicleInfoListEntity.ItemListBean) getIntent().getSerializableExtra("entityO");
            notClick();
        }
    }

    /**
     * 不可点击
     */
    private void notClick() {
        // Both text fields are made non-editable and non-clickable through ViewUtils before being
        // filled, so the record's VIN and dlysSn are shown but cannot be changed.
        ViewUtils.setCanNotEditNoClick(etCheJiaHao);
        ViewUtils.setCanNotEditNoClick(etDaoLuYunSHuNo);

        etCheJiaHao.setText(entityO.getVin());
        etDaoLuYunSHuNo.setText(entityO.getDlysSn());

        // Record photos skip Glide's memory cache, so each call loads from the disk cache or the
        // network. bg_white_radius is shown while loading and on error. Four images are resized to
        // 800x300, but the car-top photo is loaded without a size.
        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + entityO.getDlysPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).override(800, 300).skipMemoryCache(true).error(R.drawable.bg_white_radius).placeholder(R.drawable.bg_white_radius).into(ivDaoLuYunSHu);
        // A View holds a single OnClickListener, so this lambda takes over from onViewClicked for
        // this image. In view mode, a tap opens the record's photo full screen instead of the
        // picker popup.
        ivDaoLuYunSHu.setOnClickListener(view -> {
            ViewUtils.fullScreenImage(this, entityO.getDlysPhoto());
        });
        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + entityO.getCtPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).error(R.drawable.bg_white_radius).placeholder(R.drawable.bg_white_radius).into(ivCarTopPhoto);
        ivCarTopPhoto.setOnClickListener(view -> {
            ViewUtils.fullScreenImage(this, entityO.getCtPhoto());
        });
        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + entityO.getXszPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).override(800, 300).skipMemoryCache(true).error(R.drawable.bg_white_radius).placeholder(R.drawable.bg_white_radius).into(ivXingShiZhengZheng);
        ivXingShiZhengZheng.setOnClickListener(view -> {
            ViewUtils.fullScreenImage(this, entityO.getXszPhoto());
        });
        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + entityO.getXszPhotoBehind()).diskCacheStrategy(DiskCacheStrategy.ALL).override(800, 300).skipMemoryCache(true).error(R.drawable.bg_white_radius).placeholder(R.drawable.bg_white_radius).into(ivXingShiZhengFan);
        ivXingShiZhengFan.setOnClickListener(view -> {
            ViewUtils.fullScreenImage(this, entityO.getXszPhotoBehind());
        });
        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + entityO.getNjPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).override(800, 300).skipMemoryCache(true).error(R.drawable.bg_white_radius).placeholder(R.drawable.bg_white_radius).into(ivNianJianYe);
        ivNianJianYe.setOnClickListener(view -> {
            ViewUtils.fullScreenImage(this, entityO.getNjPhoto());
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a single presenter for the activity's lifetime. subscribe is called
        // on every onCreate.
        if (presenter == null) {
            presenter = new AddVehicle2Presenter(this);
        }
        presenter.subscribe();
    }

    @OnClick({R.id.btnNext, R.id.ivXingShiZhengFan, R.id.ivXingShiZhengZheng, R.id.ivYingYeZhengZheng, R.id.ivYingYeZhengFan, R.id.ivDaoLuYunSHu, R.id.ivCarTopPhoto, R.id.ivNianJianYe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the two EditText views themselves, not their text, followed by all seven URL
            // fields in a fixed order. What is checked before going on is decided in
            // AddVehicle2Presenter.next.
            case R.id.btnNext:
                /**
                 * 下一步
                 */
                presenter.next(etDaoLuYunSHuNo, etCheJiaHao, XingShiZhengFanImageUrl, XingShiZhengZhengImageUrl, ivCarTopPhotoImageUrl, YingYeZhengFanImageUrl, YingYeZhengZhengImageUrl, DaoLuYunSHuImgUrl, NianJianYeImageUrl);
                break;
            case R.id.ivXingShiZhengFan:
                /**
                 * 上传图片
                 */
                if (TextUtils.isEmpty(XingShiZhengFanImageUrl)) {
                    initPopwindow("六", 2);
                } else {
                    initPopwindow("六", 3);
                }
                break;
            case R.id.ivNianJianYe:
                /**
                 * 上传图片
                 */
                if (TextUtils.isEmpty(NianJianYeImageUrl)) {
                    initPopwindow("七", 2);
                } else {
                    initPopwindow("七", 3);
                }
                break;
            case R.id.ivXingShiZhengZheng:
                /**
                 * 上传图片
                 */
                if (TextUtils.isEmpty(XingShiZhengZhengImageUrl)) {
                    initPopwindow("五", 2);
                } else {
                    initPopwindow("五", 3);
                }
                break;
            case R.id.ivDaoLuYunSHu:
                /**
                 * 上传图片
                 */
                if (TextUtils.isEmpty(DaoLuYunSHuImgUrl)) {
                    initPopwindow("一", 2);
                } else {
                    initPopwindow("一", 3);
                }
                break;
            case R.id.ivCarTopPhoto:
                /**
                 * 上传图片
                 */
                if (TextUtils.isEmpty(ivCarTopPhotoImageUrl)) {
                    initPopwindow("四", 2);
                } else {
                    initPopwindow("四", 3);
                }
                break;
            case R.id.ivYingYeZhengZheng:
                if (TextUtils.isEmpty(YingYeZhengZhengImageUrl)) {
                    initPopwindow("二", 2);
                } else {
                    initPopwindow("二", 3);
                }
                break;
            case R.id.ivYingYeZhengFan:
                if (TextUtils.isEmpty(YingYeZhengFanImageUrl)) {
                    initPopwindow("三", 2);
                } else {
                    initPopwindow("三", 3);
                }
                break;
        }
    }

    /**
     * Builds a new ChoosePopwindow on every call, records the slot key and wires the camera,
     * gallery, full-screen, cancel and dismiss callbacks. The keyboard is closed first, before the
     * popup is shown at the bottom of alMain.
     */
    private void initPopwindow(String slotKey, int type) {
        KeyBoardUtils.closeKeybord(mActivity, alMain);

        // Stores the key in the field as well as the parameter, so the slot chosen last stays
        // available after this call returns.
        this.slotKey = slotKey;
        popwindow = new ChoosePopwindow(mActivity, type);
        popwindow.setOnSelectListener(new ChoosePopwindow.OnSelectListener() {
            @Override
            public void choiceOne(View view) {
                /**
                 * 拍照
                 */
                popwindow.dismiss();
                // A capture intent with EXTRA_OUTPUT writes the photo to the given target. That
                // puts it at Pictures/<imageTime>.jpg, the path the camera result case rebuilds
                // before cropping.
                Intent openCameraFirst = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    openCameraFirst.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ContentValues contentValues = new ContentValues(1);
                    // imageTime is assigned inside the path expression, so the field always
                    // matches the name of the file the camera was told to write.
                    contentValues.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg");
                    openCameraFirst.putExtra(MediaStore.EXTRA_OUTPUT, mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                    // Maps the slot key to its camera code: "一" gives 11 and "七" gives 77. A key
                    // outside "一" to "七" starts no activity.
                    if ("一".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER1_P);
                    } else if ("二".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER2_P);
                    } else if ("三".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER3_P);
                    } else if ("四".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER4_P);
                    } else if ("五".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER5_P);
                    } else if ("六".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER6_P);
                    } else if ("七".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER7_P);
                    }
                } else {
                    // Below N a plain file Uri for the same Pictures/<imageTime>.jpg path is
                    // passed, and imageTime is set in the same way.
                    openCameraFirst.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg")));
                    if ("一".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER1_P);
                    } else if ("二".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER2_P);
                    } else if ("三".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER3_P);
                    } else if ("四".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER4_P);
                    } else if ("五".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER5_P);
                    } else if ("六".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER6_P);
                    } else if ("七".equals(slotKey)) {
                        startActivityForResult(openCameraFirst, REQUEST_IMAGE_PICKER7_P);
                    }
                }
            }

            @Override
            public void choiceTwo(View view) {
                /**
                 * 相册
                 */
                popwindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if ("一".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER1);
                } else if ("二".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER2);
                } else if ("三".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER3);
                } else if ("四".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER4);
                } else if ("五".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER5);
                } else if ("六".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER6);
                } else if ("七".equals(slotKey)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER7);
                }
            }

            @Override
            public void choiceThree(View view) {
                /**
                 * 查看大图
                 */
                switch (slotKey) {
                    case "一":
                        ViewUtils.fullScreenImage(mActivity, DaoLuYunSHuImgUrl);
                        break;
                    case "五":
                        ViewUtils.fullScreenImage(mActivity, XingShiZhengZhengImageUrl);
                        break;
                    case "六":
                        ViewUtils.fullScreenImage(mActivity, XingShiZhengFanImageUrl);
                        break;
                    case "四":
                        ViewUtils.fullScreenImage(mActivity, ivCarTopPhotoImageUrl);
                        break;
                    case "二":
                        ViewUtils.fullScreenImage(mActivity, YingYeZhengZhengImageUrl);
                        break;
                    case "三":
                        ViewUtils.fullScreenImage(mActivity, YingYeZhengFanImageUrl);
                        break;
                    case "七":
                        ViewUtils.fullScreenImage(mActivity, NianJianYeImageUrl);
                        break;
                }
            }

            @Override
            public void cancel() {
                popwindow.dismiss();
            }

            @Override
            public void popdismiss() {
                // Sets the window back to full opacity, undoing the 0.6 dimming applied when the
                // popup was shown.
                AppUtils.setBackgroundAlpha(mActivity, 1);
            }
        });
        // The popup was just created, so it is not yet showing. It is shown at the bottom of
        // alMain, and the activity background is dimmed to 0.6 alpha until popdismiss restores it.
        if (!popwindow.isShowing()) {
            popwindow.showAtLocation(alMain, Gravity.BOTTOM, 0, 0);
            AppUtils.setBackgroundAlpha(mActivity, 0.6f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exception raised during dispatch is caught and only printed. A failing result,
        // such as a missing column or a null Uri, leaves the form as it was and keeps the screen
        // open.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Routing by requestCode: 1–7 are gallery picks and 11–77 camera shots, both of which
            // start a crop under 111–777; the crop codes upload the result and store it in the
            // slot's field. For example, slot "五" taken by camera goes 55, then 555, then
            // XingShiZhengZhengImageUrl, followed by VIN recognition.
            switch (requestCode) {
                case REQUEST_IMAGE_PICKER1:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1");
                    // Only a successful pick is handled. A cancelled pick falls through to break
                    // and changes nothing.
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // The pick returns a content Uri, so the file path is read from its DATA
                        // ("_data") column on the first row. A null cursor skips cropping
                        // entirely.
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            // On N and later the path is wrapped again as a FileProvider Uri under
                            // Constant.FILEPROVIDER before it goes to UCrop. Earlier versions pass
                            // the picked Uri unchanged.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            // The crop code passed to startUCrop decides which case receives the
                            // cropped image. Here that is 111, which fills the road-transport
                            // slot.
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER1_C, imageUri);
                        }
                    }
                    break;
                case REQUEST_IMAGE_PICKER1_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_C");
                    // Crop cases do not look at resultCode. A null data or a null UCrop output
                    // counts as a cancel, shows the "取消" toast and changes nothing.
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        // Logs the cropped file size in whole kilobytes using integer division,
                        // for example 153600 bytes logs as 150KB.
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        // Uploads the cropped file by its local path. The slot is updated only
                        // later, from the callback.
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                // Only the first item of the upload response is used. An empty
                                // list leaves the slot's URL and preview unchanged.
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Stores the path as savedPath + "/" + savedName. For example,
                                    // savedPath "a/b" and savedName "c.jpg" give "a/b/c.jpg",
                                    // which display code later puts after the upload base URL.
                                    DaoLuYunSHuImgUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    // Unlike the draft restore, an upload preview is loaded
                                    // without resizing and uses the photograph image as
                                    // placeholder and error image.
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + DaoLuYunSHuImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivDaoLuYunSHu);
                                }
                            }

                            @Override
                            public void onCompleteStep() {

                            }

                            // This callback does nothing on error, so the slot keeps whatever URL
                            // it held before.
                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Same gallery-to-crop flow for slot 2, continuing with crop code 222.
                case REQUEST_IMAGE_PICKER2:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2");
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER2_C, imageUri);
                        }
                    }
                    break;
                // Crop result for slot 2. A successful upload fills YingYeZhengZhengImageUrl and
                // ivYingYeZhengZheng.
                case REQUEST_IMAGE_PICKER2_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Slot 2 stores its relative path here and shows it in
                                    // ivYingYeZhengZheng.
                                    YingYeZhengZhengImageUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + YingYeZhengZhengImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivYingYeZhengZheng);
                                }
                            }

                            @Override
                            public void onCompleteStep() {

                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Same gallery-to-crop flow for slot 3, continuing with crop code 333.
                case REQUEST_IMAGE_PICKER3:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3");
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER3_C, imageUri);
                        }
                    }
                    break;
                case REQUEST_IMAGE_PICKER3_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3_C");
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Slot 3 stores its relative path in YingYeZhengFanImageUrl.
                                    YingYeZhengFanImageUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + YingYeZhengFanImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivYingYeZhengFan);
                                }
                            }

                            @Override
                            public void onCompleteStep() {

                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Gallery result for slot 4, the car-top photo, continuing with crop code 444.
                case REQUEST_IMAGE_PICKER4:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1");
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER4_C, imageUri);
                        }
                    }
                    break;
                case REQUEST_IMAGE_PICKER4_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_C");
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Slot 4 fills ivCarTopPhotoImageUrl, the field read by
                                    // choiceThree for key "四" and saved in the draft.
                                    ivCarTopPhotoImageUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + ivCarTopPhotoImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivCarTopPhoto);
                                }
                            }

                            @Override
                            public void onCompleteStep() {

                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Gallery result for slot 5, the licence front, continuing with crop code 555.
                case REQUEST_IMAGE_PICKER5:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2");
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER5_C, imageUri);
                        }
                    }
                    break;
                case REQUEST_IMAGE_PICKER5_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Slot 5 stores the licence-front path. The completion
                                    // callback below reads it to run recognition.
                                    XingShiZhengZhengImageUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + XingShiZhengZhengImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivXingShiZhengZheng);
                                }
                            }

                            @Override
                            public void onCompleteStep() {
                                /**
                                 * 行驶证正
                                 */
                                AppModel.getInstance().checkVehicleCard("http://api.freight.example:8800/upload/" + XingShiZhengZhengImageUrl, new BaseApi.CallBack<VehicleCardMessageEntity>(mActivity) {
                                    @Override
                                    public void onPreStep() {
                                        // A waiting dialog is shown while recognition runs. Both
                                        // onCompleteStep and onErrorStep hide it, so it closes on
                                        // either outcome.
                                        mActivity.showNewProgressDialog("自动识别中");
                                    }

                                    @Override
                                    public void onNextStep(VehicleCardMessageEntity vehicleCardMessageEntity, String message) {
                                        // The form is filled only when a VIN was recognised, and
                                        // the server's message is shown as a toast. An empty VIN
                                        // leaves etCheJiaHao as it was and shows "未识别出车架号".
                                        if (!TextUtils.isEmpty(vehicleCardMessageEntity.getVin())) {
                                            etCheJiaHao.setText(vehicleCardMessageEntity.getVin());
                                            // Moves the cursor to the end of the recognised VIN,
                                            // for example position 17 for a 17-character VIN, so
                                            // further typing appends to it.
                                            etCheJiaHao.setSelection(vehicleCardMessageEntity.getVin().length());
                                            ToastUtils.showShort(mActivity, message);
                                        } else {
                                            ToastUtils.showShort(mActivity, "未识别出车架号");
                                        }
                                    }

                                    @Override
                                    public void onCompleteStep() {
                                        mActivity.hideNewProgressDialog();
                                    }

                                    @Override
                                    public void onErrorStep(Throwable e) {
                                        mActivity.hideNewProgressDialog();
                                    }
                                });
                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Gallery result for slot 6, the licence back, continuing with crop code 666.
                case REQUEST_IMAGE_PICKER6:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3");
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER6_C, imageUri);
                        }
                    }
                    break;
                case REQUEST_IMAGE_PICKER6_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3_C");
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Slot 6 stores the licence-back path used by the key "六"
                                    // popup and the draft.
                                    XingShiZhengFanImageUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + XingShiZhengFanImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivXingShiZhengFan);
                                }
                            }

                            @Override
                            public void onCompleteStep() {

                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Gallery result for slot 7, the inspection page, continuing with crop code 777.
                case REQUEST_IMAGE_PICKER7:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3");
                    if (resultCode == RESULT_OK) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = mActivity.getContentResolver().query(originalUri, proj, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(path));
                            } else {
                                imageUri = originalUri;
                            }
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER7_C, imageUri);
                        }
                    }
                    break;
                case REQUEST_IMAGE_PICKER7_C:
                    /**
                     * 裁剪
                     */
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3_C");
                    if (data == null) {
                        ToastUtils.showShort(mActivity, "取消");
                        return;
                    }
                    if (UCrop.getOutput(data) == null) {
                        ToastUtils.showShort(mActivity, "取消");
                    } else {
                        Log.e("uploadFile", new File(UCrop.getOutput(data).getPath()).length() / 1024 + "KB");
                        AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(List<UploadItemEntity> list, String message) {
                                if (list.size() != 0) {
                                    UploadItemEntity uploadItemEntity = list.get(0);
                                    // Slot 7 stores the inspection-page path used by the key "七"
                                    // popup and the draft.
                                    NianJianYeImageUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                    ToastUtils.showShort(mActivity, "上传成功");
                                    Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + NianJianYeImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivNianJianYe);
                                }
                            }

                            @Override
                            public void onCompleteStep() {

                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }
                        });
                    }
                    break;
                // Camera result for slot 1. The photo file is rebuilt from imageTime instead of
                // being read from data, so imageTime must still hold the value set when the camera
                // was opened.
                case REQUEST_IMAGE_PICKER1_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        // Both branches start the crop with the same code. They differ only in how
                        // the Uri is built: FileProvider on N and later, a file Uri below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER1_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER1_C, imageUri);
                        }
                    }
                    break;
                // Camera result for slot 2, cropped under 222. It uses the same imageTime rebuild
                // as slot 1.
                case REQUEST_IMAGE_PICKER2_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER2_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER2_C, imageUri);
                        }
                    }
                    break;
                // Camera result for slot 3, cropped under 333.
                case REQUEST_IMAGE_PICKER3_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER3_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER3_C, imageUri);
                        }
                    }
                    break;
                // Camera result for slot 4, the car-top photo, cropped under 444.
                case REQUEST_IMAGE_PICKER4_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER4_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER4_C, imageUri);
                        }
                    }
                    break;
                // Camera result for slot 5, cropped under 555. Its upload also triggers VIN
                // recognition.
                case REQUEST_IMAGE_PICKER5_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER5_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER5_C, imageUri);
                        }
                    }
                    break;
                // Camera result for slot 6, cropped under 666.
                case REQUEST_IMAGE_PICKER6_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER6_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER6_C, imageUri);
                        }
                    }
                    break;
                // Camera result for slot 7, cropped under 777.
                case REQUEST_IMAGE_PICKER7_P:
                    Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER3_P");
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER7_C, imageUri);
                        } else {
                            imageUri = Uri.fromFile(temp);
                            AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER7_C, imageUri);
                        }
                    }
                    break;
                // When requestCode equals UCrop.RESULT_ERROR, the error carried in data is read
                // and its message is logged. A null error logs nothing.
                case UCrop.RESULT_ERROR:
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        Log.i("RESULT_ERROR", cropError.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty. The presenter is created directly in onCreate, not injected through this method.
     */
    @Override
    public void setPresenter(AddVehicle2Contract.Presenter presenter) {
    }

    /**
     * Returning null means the base class gets no NoMvpBasePresenter from this screen. All
     * presenter work goes through the AddVehicle2Presenter field.
     */
    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    @Override
    protected int provideContentViewId() {
        // Layout id whose views the @BindView fields and the @OnClick ids above refer to.
        return R.layout.fragment_add_vehicle2;
    }

}
