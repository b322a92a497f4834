/*
 * Lets the user edit or delete one driver record, prefilled from the launching Intent's extras,
 * and replace any of four document photos through a camera or gallery pick, a UCrop crop and a
 * server upload. A tag from "一" to "四" picks the slot: "一" is ivJiaShiZheng with jiaShiZhengImgUrl
 * and extra "license", "二" is ivCongYeZGZ with congYeZGZImgUrl and "qualificationCertificate", "三"
 * is ivSFZZ with sfzZMImgUrl and "idFront", and "四" is ivSFZF with sfzFMImgUrl and "idBehind".
 * Each slot moves through three request codes in onActivityResult, and the crop result uploads the
 * file and stores the server path in that slot's field. The save button hands these fields, the
 * original extras and the input views to ModifyDriverPresenter. Deletion runs straight through
 * AppModel from the toolbar action.
 */
package com.quatatix.carrier.ui.me.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.quatatix.carrier.entity.IDCardMessageEntity;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.ModifyDriverContract;
import com.quatatix.carrier.ui.me.presenter.ModifyDriverPresenter;
import com.quatatix.carrier.ui.view.ChoosePopwindow;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.TimeUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public class ModifyDriverActivity extends NoMvpBaseActivity implements ModifyDriverContract.ViewPart {

    /**
     * Gallery picks use codes 1 to 4, one per slot tag in the order "一" to "四", so
     * onActivityResult can tell from the code alone which image a result belongs to.
     */
    static final int REQUEST_IMAGE_PICKER1 = 1;
    static final int REQUEST_IMAGE_PICKER2 = 2;
    static final int REQUEST_IMAGE_PICKER3 = 3;
    static final int REQUEST_IMAGE_PICKER4 = 4;
    /**
     * Camera captures use the gallery code written twice, so slot "二" captures with 22 and both
     * sources then crop with 222.
     */
    static final int REQUEST_IMAGE_PICKER1_P = 11;
    static final int REQUEST_IMAGE_PICKER2_P = 22;
    static final int REQUEST_IMAGE_PICKER3_P = 33;
    static final int REQUEST_IMAGE_PICKER4_P = 44;
    /**
     * Crop results use the digit three times; these cases upload the file and write the slot's
     * path field, so 333 ends up in sfzZMImgUrl.
     */
    static final int REQUEST_IMAGE_PICKER1_C = 111;
    static final int REQUEST_IMAGE_PICKER2_C = 222;
    static final int REQUEST_IMAGE_PICKER3_C = 333;
    static final int REQUEST_IMAGE_PICKER4_C = 444;

    @BindView(R.id.ivCongYeZGZ)
    ImageView ivCongYeZGZ;
    @BindView(R.id.ivJiaShiZheng)
    ImageView ivJiaShiZheng;
    @BindView(R.id.btnModifyDriver)
    Button btnModifyDriver;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.etIdNumber)
    EditText etIdNumber;
    @BindView(R.id.ivSFZF)
    ImageView ivSFZF;
    @BindView(R.id.ivSFZZ)
    ImageView ivSFZZ;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.mainLayout)
    AutoLinearLayout mainLayout;
    private Intent intent;
    private ChoosePopwindow popwindow;
    /**
     * Slot tag of the popup now open; choiceTwo and choiceThree read it, and each initPopwindow
     * call overwrites it.
     */
    private String mtype;
    /**
     * The four path fields start as "" so that "".equals(field) means no new upload or prefill yet
     * and the matching Intent extra is used instead; upload callbacks and the "renzheng" branch of
     * onCreate overwrite them.
     */
    private String jiaShiZhengImgUrl="";
    private String congYeZGZImgUrl="";
    private String sfzZMImgUrl="";
    private String sfzFMImgUrl="";
    /**
     * Timestamp base name of the last camera file; the capture result rebuilds the same Pictures
     * path from it, so it must be the value set by the choiceOne call that started the capture.
     */
    private String imageTime;
    /**
     * Last URI handed to UCrop, from either a gallery or a camera result.
     */
    private Uri imageUri;
    /**
     * Created in onCreate and used for subscribe and for the save button; createPresenter returns
     * null and setPresenter ignores its argument, so this field is where the screen's presenter
     * lives.
     */
    ModifyDriverContract.Presenter presenter;

    @Override
    public void setPresenter(ModifyDriverContract.Presenter presenter) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_driver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("编辑驾驶员信息");
        // The right toolbar action asks for confirmation and only then deletes the record whose
        // key is the "id" extra.
        setToolbarTitle_centerRight("删除", v -> {
            mActivity.showDialog("你确定要删除驾驶员吗？", v12 -> {
                AppModel.getInstance().deleteDriverInfo(getIntent().getStringExtra("id"), new BaseApi.CallBack<Object>(mActivity) {

                    @Override
                    public void onPreStep() {

                    }

                    // On success the server message is shown and the screen closes; onErrorStep
                    // only logs, so the screen stays open after a failed delete.
                    @Override
                    public void onNextStep(Object o, String msg) {
                        ToastUtils.showShort(mActivity, msg);
                        Log.d(EventBus.TAG, "onNextStep: " + o);
                        finish();
                    }

                    @Override
                    public void onErrorStep(Throwable e) {
                        Log.d(EventBus.TAG, "onNextStep: " + e);
                    }

                    @Override
                    public void onCompleteStep() {

                    }
                });
            });
        });

        // Prefill from the standard extras; the "renzheng" branch below may overwrite these values
        // with extras under other keys.
        etName.setText(getIntent().getStringExtra("name"));
        etIdNumber.setText(getIntent().getStringExtra("idNumber"));
        etPhone.setText(getIntent().getStringExtra("mobile"));
        // Each stored path is appended to the upload base address; NONE keeps the disk cache out
        // of it, and the photograph resource shows while loading and on failure.
        Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("qualificationCertificate")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivCongYeZGZ);
        Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("license")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivJiaShiZheng);
        Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("idFront")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivSFZZ);
        Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("idBehind")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivSFZF);
        // The null check makes sure only one presenter is created for this instance before
        // subscribe runs.
        if (presenter==null){
            presenter=new ModifyDriverPresenter(this);
        }
        presenter.subscribe();
        // Puts the cursor at the end of the prefilled name, for example at 4 for a four-character
        // name.
        etName.setSelection(etName.getText().toString().length());
        // Only checkStatus "2" changes anything here: name, phone and ID fields are locked and
        // greyed through ViewUtils and R.color.gray9_ysd, and both password fields stay editable;
        // "1", "3" and any other value keep the default views.
        if (!"1".equals(getIntent().getStringExtra("checkStatus"))) {
            if ("2".equals(getIntent().getStringExtra("checkStatus"))) {
                ViewUtils.setCanNotEditNoClick(etName);
                ViewUtils.setCanNotEditNoClick(etPhone);
                ViewUtils.setCanNotEditNoClick(etIdNumber);
                etName.setTextColor(getResources().getColor(R.color.gray9_ysd));
                etPhone.setTextColor(getResources().getColor(R.color.gray9_ysd));
                etIdNumber.setTextColor(getResources().getColor(R.color.gray9_ysd));
                ViewUtils.setCanEdit(etPwd);
                ViewUtils.setCanEdit(etPwd2);
            } else if ("3".equals(getIntent().getStringExtra("checkStatus"))) {
            }
        }
        // With type "renzheng" the fields are refilled from the extras "phone", "IdCardNumber",
        // "sfzZMImageUrl" and "sfzFMImageUrl", and all four path fields are seeded, so later taps
        // and the save button see these paths instead of "".
        if(TextUtils.equals(getIntent().getStringExtra("type"),"renzheng")){
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("phone"));
            etIdNumber.setText(getIntent().getStringExtra("IdCardNumber"));
            Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("sfzZMImageUrl")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivSFZZ);
            // Seeding the field after the Glide call means onViewClicked and choiceThree use this
            // value rather than the "idFront" extra.
            sfzZMImgUrl=getIntent().getStringExtra("sfzZMImageUrl");
            Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("sfzFMImageUrl")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivSFZF);
            sfzFMImgUrl=getIntent().getStringExtra("sfzFMImageUrl");
            Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("license")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivJiaShiZheng);
            jiaShiZhengImgUrl=getIntent().getStringExtra("license");
            Glide.with(mActivity).load("http://api.host.example:8800/upload/" + getIntent().getStringExtra("qualificationCertificate")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivCongYeZGZ);
            congYeZGZImgUrl=getIntent().getStringExtra("qualificationCertificate");

        }
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    /**
     * Each image tap checks checkStatus first: "2" only opens the current picture full screen, and
     * any other status opens the choice popup for that slot.
     */
    @OnClick({R.id.ivCongYeZGZ, R.id.ivJiaShiZheng, R.id.ivSFZF, R.id.ivSFZZ, R.id.btnModifyDriver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCongYeZGZ:
                // The shown picture is the uploaded or seeded path when the field is non-empty,
                // otherwise the "qualificationCertificate" extra the screen was opened with.
                if ("2".equals(getIntent().getStringExtra("checkStatus"))) {//查看大图
                    ViewUtils.fullScreenImage(mActivity, "".equals(congYeZGZImgUrl)?getIntent().getStringExtra("qualificationCertificate"):congYeZGZImgUrl);
                } else {
                    // Popup mode 2 is used only when both the field and the extra equal "", and
                    // mode 3 otherwise; choiceThree handles the full-screen option. A null extra
                    // is not equal to "" here, so it leads to mode 3.
                    if (TextUtils.equals("", congYeZGZImgUrl) && TextUtils.equals("", getIntent().getStringExtra("qualificationCertificate"))) {
                        initPopwindow("二", 2);
                    } else {
                        initPopwindow("二", 3);
                    }
                }
                break;
            case R.id.ivJiaShiZheng:
                if ("2".equals(getIntent().getStringExtra("checkStatus"))) {//查看大图
                    ViewUtils.fullScreenImage(mActivity, "".equals(jiaShiZhengImgUrl)?getIntent().getStringExtra("license"):jiaShiZhengImgUrl);
                } else {
                    if (TextUtils.equals("", jiaShiZhengImgUrl) && TextUtils.equals("", getIntent().getStringExtra("license"))) {
                        initPopwindow("一", 2);
                    } else {
                        initPopwindow("一", 3);
                    }

                }
                break;
            case R.id.ivSFZF:
                if ("2".equals(getIntent().getStringExtra("checkStatus"))) {//查看大图
                    ViewUtils.fullScreenImage(mActivity, "".equals(sfzFMImgUrl)?getIntent().getStringExtra("idBehind"):sfzFMImgUrl);
                } else {
                    if (TextUtils.equals("", sfzFMImgUrl) && TextUtils.equals("", getIntent().getStringExtra("idBehind"))) {
                        initPopwindow("四", 2);
                    } else {
                        initPopwindow("四", 3);
                    }

                }
                break;
            case R.id.ivSFZZ:
                if ("2".equals(getIntent().getStringExtra("checkStatus"))) {//查看大图
                    ViewUtils.fullScreenImage(mActivity, "".equals(sfzZMImgUrl)?getIntent().getStringExtra("idFront"):sfzZMImgUrl);
                } else {
                    if (TextUtils.equals("", sfzZMImgUrl) && TextUtils.equals("", getIntent().getStringExtra("idFront"))) {
                        initPopwindow("三", 2);
                    } else {
                        initPopwindow("三", 3);
                    }

                }

                break;


            case R.id.btnModifyDriver:
                // Both the current path fields, which stay "" until an upload or prefill, and the
                // four original extras go to the presenter together with the EditTexts and the
                // button, so it reads the typed text itself.
                presenter.modifyDriver(getIntent().getStringExtra("id"), etIdNumber, etName, etPhone, etPwd, etPwd2, congYeZGZImgUrl, jiaShiZhengImgUrl, sfzZMImgUrl, sfzFMImgUrl,
                        getIntent().getStringExtra("qualificationCertificate"), getIntent().getStringExtra("license"), getIntent().getStringExtra("idFront"), getIntent().getStringExtra("idBehind"), btnModifyDriver);
                break;
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Builds and shows a ChoosePopwindow for one slot; type is the slot tag and i is passed to the
     * popup constructor.
     */
    private void initPopwindow(String type, int i) {
        // Saved to the field because choiceTwo and choiceThree run later from listener callbacks
        // and read mtype.
        mtype = type;
        // Hides the soft keyboard first so it doesn't cover the bottom-anchored popup.
        KeyBoardUtils.closeKeybord(mActivity, mainLayout);
        popwindow = new ChoosePopwindow(mActivity, i);
        popwindow.setOnSelectListener(new ChoosePopwindow.OnSelectListener() {
            @Override
            public void choiceOne(View view) {
                popwindow.dismiss();
                // Camera path: the photo is written to a timestamped JPEG in the public Pictures
                // folder, and imageTime records the base name for the capture result.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // On N and above a MediaStore row with the DATA path is inserted and the content
                // URI it returns is the camera's output target, with read permission granted;
                // below N a plain file URI is passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ContentValues contentValues = new ContentValues(1);
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg";
                    contentValues.put(MediaStore.Images.Media.DATA, path);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                    // Tag "一" starts request 11, "二" 22, "三" 33 and "四" 44, so the camera result
                    // can pick the matching crop code.
                    if ("一".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER1_P);
                    } else if ("二".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER2_P);
                    } else if ("三".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER3_P);
                    } else if ("四".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER4_P);
                    }
                } else {
                    //启动系统相机
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg";
                    // The same path string as the N branch is used, so the capture result can
                    // rebuild it from imageTime on either platform level.
                    File out = new File(path);
                    Uri uri = Uri.fromFile(out);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    if ("一".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER1_P);
                    } else if ("二".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER2_P);
                    } else if ("三".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER3_P);
                    } else if ("四".equals(type)) {
                        startActivityForResult(intent, REQUEST_IMAGE_PICKER4_P);
                    }
                }
            }

            @Override
            public void choiceTwo(View view) {
                popwindow.dismiss();
                // Gallery path: ACTION_PICK on external image content; the request code is chosen
                // from mtype, for example "三" gives 3.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if ("一".equals(mtype)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER1);
                } else if ("二".equals(mtype)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER2);
                } else if ("三".equals(mtype)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER3);
                } else if ("四".equals(mtype)) {
                    startActivityForResult(intent, REQUEST_IMAGE_PICKER4);
                }
            }

            // Opens the slot's current picture full screen, using the same field-or-extra rule as
            // onViewClicked; a tag other than the four matches no case and does nothing.
            @Override
            public void choiceThree(View view) {
                switch (mtype) {
                    case "一":
                        // The log concatenates the suffix only onto the field value, because +
                        // binds tighter than the ternary.
                        Log.d("GifHeaderParser", "".equals(jiaShiZhengImgUrl) ? getIntent().getStringExtra("license") : jiaShiZhengImgUrl + "23456786543");
                        ViewUtils.fullScreenImage(mActivity, "".equals(jiaShiZhengImgUrl) ? getIntent().getStringExtra("license") : jiaShiZhengImgUrl);
                        break;
                    case "二":
                        ViewUtils.fullScreenImage(mActivity, "".equals(congYeZGZImgUrl) ? getIntent().getStringExtra("qualificationCertificate") : congYeZGZImgUrl);
                        break;
                    case "三":
                        ViewUtils.fullScreenImage(mActivity, "".equals(sfzZMImgUrl) ? getIntent().getStringExtra("idFront") : sfzZMImgUrl);
                        break;
                    case "四":
                        ViewUtils.fullScreenImage(mActivity, "".equals(sfzFMImgUrl) ? getIntent().getStringExtra("idBehind") : sfzFMImgUrl);
                        break;
                }

            }

            @Override
            public void cancel() {

            }

            @Override
            public void popdismiss() {

            }
        });
        // The popup is created new on each call, then shown at the bottom of mainLayout while the
        // window background is dimmed to 0.6 alpha.
        if (!popwindow.isShowing()) {
            popwindow.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
            AppUtils.setBackgroundAlpha(this, 0.6f);
        }
    }

    /**
     * Routes every result by request code: gallery and camera codes start UCrop with the matching
     * crop code, and crop codes upload the output and store the returned path in that slot's
     * field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_PICKER1://相册
                // A cancelled pick is skipped; on RESULT_OK the code calls data.getData() at once,
                // so data must be present.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // Queries the DATA column to get a file path; if the cursor is null nothing
                    // happens and no crop starts.
                    Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                        // On N and above the file path is wrapped in a FileProvider URI under
                        // Constant.FILEPROVIDER; below N the content URI from the picker goes to
                        // UCrop unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(picturePath));
                        } else {
                            imageUri = uri;
                        }
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER1_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(picturePath));
                        } else {
                            imageUri = uri;
                        }
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER2_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER3:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(picturePath));
                        } else {
                            imageUri = uri;
                        }
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER3_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER4:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(picturePath));
                        } else {
                            imageUri = uri;
                        }
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER4_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER1_P://拍照
                // The capture result carries no path, so the file is found again from imageTime
                // under the same Pictures folder that choiceOne used.
                if (resultCode == Activity.RESULT_OK) {
                    File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    // Both branches start the same crop, request 111; only the way the URI is
                    // built differs, a FileProvider URI on N and above or a file URI below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER1_C, imageUri);
                    } else {
                        imageUri = Uri.fromFile(out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER1_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER2_P:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                if (resultCode == Activity.RESULT_OK) {
                    File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER2_C, imageUri);
                    } else {
                        imageUri = Uri.fromFile(out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER2_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER3_P:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                if (resultCode == Activity.RESULT_OK) {
                    File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER3_C, imageUri);
                    } else {
                        imageUri = Uri.fromFile(out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER3_C, imageUri);
                    }
                }
                break;
            case REQUEST_IMAGE_PICKER4_P:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                if (resultCode == Activity.RESULT_OK) {
                    File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER4_C, imageUri);
                    } else {
                        imageUri = Uri.fromFile(out);
                        AppUtils.startUCrop(mActivity, REQUEST_IMAGE_PICKER4_C, imageUri);
                    }
                }
                break;
            // Uses UCrop.RESULT_ERROR as a request code and logs the crop error message only when
            // UCrop.getError returns a throwable.
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    Log.i("RESULT_ERROR", cropError.getMessage());
                }
                break;
            case REQUEST_IMAGE_PICKER1_C:
                // A missing result Intent returns from the whole method, not just this case, and
                // nothing is uploaded.
                if (null == data) {
                    return;
                }
                // UCrop.getOutput gives the cropped file's URI; its path is both measured and
                // uploaded.
                if (UCrop.getOutput(data) != null) {
                    final File file = new File(UCrop.getOutput(data).getPath());
                    // Size uses integer division, so 250000 bytes logs as 244KB.
                    Log.e("uploadFile", file.length() / 1024 + "KB");
                    // Upload for slot "一"; the cropped file's path goes to AppModel, which calls
                    // back with the saved entries.
                    AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {

                        @Override
                        public void onPreStep() {

                        }

                        @Override
                        public void onNextStep(List<UploadItemEntity> uploadItemEntities, String msg) {
                            // Only the first returned entry is used, and an empty list leaves
                            // jiaShiZhengImgUrl and the picture unchanged.
                            if (uploadItemEntities.size() != 0) {
                                UploadItemEntity uploadItemEntity = uploadItemEntities.get(0);
                                // The stored value is the saved path and name joined by "/", so
                                // "a/b" and "c.jpg" give "a/b/c.jpg", which the save button later
                                // sends.
                                jiaShiZhengImgUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                ToastUtils.showShort(mActivity, "上传成功");
                                // The new picture loads with DiskCacheStrategy.ALL, unlike the
                                // NONE loads in onCreate.
                                Glide.with(mActivity).load("http://api.host.example:8800/upload/" + jiaShiZhengImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivJiaShiZheng);
                            }
                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onCompleteStep() {

                        }
                    });
                }
                break;
            case REQUEST_IMAGE_PICKER2_C:
                // Slot "二": the same upload flow as 111, but the result goes into congYeZGZImgUrl
                // and ivCongYeZGZ.
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                if (null == data) {
                    return;
                }
                if (UCrop.getOutput(data) != null) {
                    final File file2 = new File(UCrop.getOutput(data).getPath());
                    Log.e("uploadFile", file2.length() / 1024 + "KB");
                    AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {

                        @Override
                        public void onPreStep() {

                        }

                        @Override
                        public void onNextStep(List<UploadItemEntity> uploadItemEntities, String msg) {
                            if (uploadItemEntities.size() != 0) {
                                UploadItemEntity uploadItemEntity = uploadItemEntities.get(0);
                                congYeZGZImgUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                ToastUtils.showShort(mActivity, "上传成功");
                                Glide.with(mActivity).load("http://api.host.example:8800/upload/" + congYeZGZImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivCongYeZGZ);
                            }
                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onCompleteStep() {

                        }
                    });
                }
                break;
            // Slot "三": the upload stores sfzZMImgUrl and then, in onCompleteStep, sends that
            // image for recognition to fill the name and ID fields.
            case REQUEST_IMAGE_PICKER3_C:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                if (null == data) {
                    return;
                }
                if (UCrop.getOutput(data) != null) {
                    final File file3 = new File(UCrop.getOutput(data).getPath());
                    Log.e("uploadFile", file3.length() / 1024 + "KB");
                    AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {

                        @Override
                        public void onPreStep() {

                        }

                        @Override
                        public void onNextStep(List<UploadItemEntity> uploadItemEntities, String msg) {
                            if (uploadItemEntities.size() != 0) {
                                UploadItemEntity uploadItemEntity = uploadItemEntities.get(0);
                                sfzZMImgUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                ToastUtils.showShort(mActivity, "上传成功");
                                Glide.with(mActivity).load("http://api.host.example:8800/upload/" + sfzZMImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivSFZZ);
                            }
                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        // This reads sfzZMImgUrl when the upload completes, so it checks the path
                        // onNextStep just stored, or the earlier value if onNextStep didn't change
                        // it.
                        @Override
                        public void onCompleteStep() {
                            // recognise name and ID number from the uploaded ID card front
                            AppModel.getInstance().checkIDCardPositive("http://api.host.example:8800/upload/" + sfzZMImgUrl, new BaseApi.CallBack<IDCardMessageEntity>(mActivity) {

                                @Override
                                public void onPreStep() {
                                    // The progress dialog opened here is closed in both
                                    // onErrorStep and onCompleteStep, so it doesn't stay on screen
                                    // after a failure.
                                    mActivity.showNewProgressDialog("自动识别中");
                                }

                                @Override
                                public void onNextStep(IDCardMessageEntity data, String msg) {
                                    etName.setText(data.getName());
                                    etIdNumber.setText(data.getIdNum());
                                    etName.requestFocus();
                                    etName.setSelection(data.getName().length());
                                    ToastUtils.showShort(mActivity, msg);
                                }

                                @Override
                                public void onErrorStep(Throwable e) {
                                    mActivity.hideNewProgressDialog();
                                }

                                @Override
                                public void onCompleteStep() {
                                    mActivity.hideNewProgressDialog();
                                }
                            });
                        }
                    });
                }
                break;
            // Slot "四": the same flow as 111, storing sfzFMImgUrl and loading the picture into
            // ivSFZF, with no recognition step.
            case REQUEST_IMAGE_PICKER4_C:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                if (null == data) {
                    return;
                }
                if (UCrop.getOutput(data) != null) {
                    final File file4 = new File(UCrop.getOutput(data).getPath());
                    Log.e("uploadFile", file4.length() / 1024 + "KB");
                    AppModel.getInstance().uploadFile(UCrop.getOutput(data).getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {

                        @Override
                        public void onPreStep() {

                        }

                        @Override
                        public void onNextStep(List<UploadItemEntity> uploadItemEntities, String msg) {
                            if (uploadItemEntities.size() != 0) {
                                UploadItemEntity uploadItemEntity = uploadItemEntities.get(0);
                                sfzFMImgUrl = uploadItemEntity.getSavedPath() + "/" + uploadItemEntity.getSavedName();
                                ToastUtils.showShort(mActivity, "上传成功");
                                Glide.with(mActivity).load("http://api.host.example:8800/upload/" + sfzFMImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(ivSFZF);
                            }
                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onCompleteStep() {

                        }
                    });
                }
                break;
        }
    }
}
