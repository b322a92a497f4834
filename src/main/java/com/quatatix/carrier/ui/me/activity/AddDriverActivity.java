/*
 * Runs the screen where a driver is added: name, phone, password and ID number are typed in, four
 * document photos are attached, and the add button passes everything to the presenter's addDriver.
 * A photo goes from a tap on its image, to a bottom popup, to the camera or gallery, then to a
 * crop screen, and onActivityResult routes each step by request code. A finished crop is previewed
 * at once and uploaded, and the server path is stored in that slot's url field. The fields
 * slotKey, imageTime and imageUri carry state across these asynchronous round trips, so each must
 * be set before the step that reads it. An 11-character phone number triggers a lookup that can
 * prefill the name, ID number and both ID-card images.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.entity.IDCardMessageEntity;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.AddDriverContract;
import com.quatatix.carrier.ui.me.presenter.AddDriverPresenter;
import com.quatatix.carrier.ui.view.ChoosePopwindow;
import com.quatatix.carrier.app.AppManager;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.ClickUtils;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.SP;
import com.quatatix.carrier.utils.TimeUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.quatatix.carrier.widget.TipsDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AddDriverActivity extends NoMvpBaseActivity implements AddDriverContract.ViewPart {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etIdNumber)
    EditText etIdNumber;
    @BindView(R.id.ivJiaShiZheng)
    ImageView ivJiaShiZheng;
    @BindView(R.id.ivCongYeZGZ)
    ImageView ivCongYeZGZ;
    @BindView(R.id.ivSFZZ)
    ImageView ivSFZZ;
    @BindView(R.id.ivSFZF)
    ImageView ivSFZF;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.mainLayout)
    AutoLinearLayout mainLayout;
    /**
     * Server paths of the uploaded photos, one per slot, built as savedPath + "/" + savedName. An
     * empty string means the slot has no upload; onViewClicked tests for this to pick the popup
     * mode, and all four values go straight into presenter.addDriver.
     */
    private String jiaShiZhengImgUrl = "", congYeZGZImgUrl = "", sfzZMImgUrl = "", sfzFMImgUrl = "";
    /**
     * slotKey records which of the four slots (一 to 四) the open popup serves, and the popup
     * callbacks read it to pick a request code. imageTime names the camera file when the camera is
     * launched, and it is read again when the photo comes back to rebuild the same path.
     */
    private String imageTime, slotKey;
    private AddDriverContract.Presenter presenter;
    private ChoosePopwindow popwindow;
    /**
     * Source image for the next crop. Every path into startUCrop assigns it first, because
     * startUCrop reads it rather than taking it as a parameter.
     */
    private Uri imageUri;
    /**
     * Gallery request codes are 1–4, camera codes are 11–44 and crop codes are 111–444, and the
     * digit matches the slot. One onActivityResult switch handles all three families and
     * UCrop.RESULT_ERROR, so the values must stay distinct, or the switch will not compile.
     */
    static final int REQUEST_IMAGE_PICKER1 = 1;   //相册
    static final int REQUEST_IMAGE_PICKER2 = 2;   //相册
    static final int REQUEST_IMAGE_PICKER3 = 3;
    static final int REQUEST_IMAGE_PICKER4 = 4;
    static final int REQUEST_IMAGE_PICKER1_P = 11;  //相机
    static final int REQUEST_IMAGE_PICKER2_P = 22;
    static final int REQUEST_IMAGE_PICKER3_P = 33;
    static final int REQUEST_IMAGE_PICKER4_P = 44;
    static final int REQUEST_IMAGE_PICKER1_C = 111;  //裁剪
    static final int REQUEST_IMAGE_PICKER2_C = 222;
    static final int REQUEST_IMAGE_PICKER3_C = 333;
    static final int REQUEST_IMAGE_PICKER4_C = 444;
    /**
     * Created on the first showTipsDialog call and reused after that.
     */
    private TipsDialog tipsDialog;

    /**
     * A single watcher is shared by the name, phone and password fields, so onTextChanged cannot
     * tell from its arguments alone which field changed.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Re-checked on every keystroke in any of the three watched fields, so the button
            // follows the current contents. The ID number and photos are not part of this check.
            btnAdd.setEnabled(isOK(etName, etPhone, etPwd));
            // The reference comparison with etPhone.getText() is how the phone field is
            // recognised, since each EditText passes its own Editable. Typing the 11th digit fires
            // the lookup, but a 10th or 12th character does not, and 11 characters in the name
            // field fail the reference test. Because setText also notifies watchers, a prefilled
            // 11-digit phone fires the lookup as well.
            if (s.length() == 11 && s == etPhone.getText())

                AppModel.getInstance().queryCarownerInfoByMoible(s.toString(), new BaseApi.CallBack<Object>(mActivity) {
                    @Override
                    public void onNextStep(Object o, String msg) {
                        Log.d("GifHeaderParser", "onNextStep: " + o);
                        try {
                            // The response arrives as a plain Object, so it is serialized with
                            // Gson and parsed as JSON to read fields by name. optString returns an
                            // empty string for a missing key instead of throwing.
                            JSONObject object = new JSONObject(new Gson().toJson(o));
                            // Only the codes "1", "2" and "3" are handled; any other code leaves
                            // the form as it is.
                            switch (object.optString("code")) {
                                case "1":
                                    // Prefill happens only when the typed number equals the user
                                    // name stored in SP. idFront goes to the front slot (ivSFZZ /
                                    // sfzZMImgUrl) and idBehind goes to the back slot (ivSFZF /
                                    // sfzFMImgUrl), which matches the slots used in initView's
                                    // prefill.
                                    if (s.toString().equals(SP.getUserName(mActivity))) {
                                        etName.setText(object.optString("name"));
                                        etIdNumber.setText(object.optString("idNumber"));
                                        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + object.optString("idBehind"))
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(false)
                                                .error(R.mipmap.photograph)
                                                .placeholder(R.mipmap.photograph)
                                                .into(ivSFZF);
                                        sfzZMImgUrl = object.optString("idFront");
                                        Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + object.optString("idFront"))
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(false)
                                                .error(R.mipmap.photograph)
                                                .placeholder(R.mipmap.photograph)
                                                .into(ivSFZZ);
                                        sfzFMImgUrl = object.optString("idBehind");
                                    }
                                    break;
                                case "2":
                                    // The dialog's confirm action is empty, so the user stays on
                                    // this screen with the message shown.
                                    mActivity.showDialog(object.optString("error"), v -> {

                                    });
                                    break;
                                case "3":
                                    // The confirm listener set in showTipsDialog closes this
                                    // activity.
                                    showTipsDialog(object.optString("error"));
                                    break;
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, and any fields already filled keep
                            // their values.
                            e.printStackTrace();

                        }


                    }

                    @Override
                    public void onErrorStep(Throwable e) {
                        // A failed lookup clears the name, the ID number and both ID-card paths,
                        // so addDriver gets no values from an earlier lookup. The ImageViews are
                        // not reset here.
                        etName.setText("");
                        etIdNumber.setText("");
                        sfzZMImgUrl = "";
                        sfzFMImgUrl = "";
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
        public void afterTextChanged(Editable s) {

            Log.d("GifHeaderParser", "afterTextChanged: " + s.toString() + s.length());
        }
    };

    /**
     * Counts length after trimming, so a field with only spaces counts as empty. For example, "  "
     * has length 0 and keeps the button disabled.
     */
    private boolean isOK(EditText etName, EditText etPhone, EditText etPwd) {
        int name = etName.getText().toString().trim().length();
        int phone = etPhone.getText().toString().trim().length();
        int pwd = etPwd.getText().toString().trim().length();

        return name > 0 && phone > 0 && pwd > 0;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_driver;
    }

    /**
     * The presenter is created before the click handler, which uses it. Watchers are attached
     * before the prefill below, so the prefill's setText calls reach the watcher, update the
     * button and may start the phone lookup.
     */
    @Override
    public void initView() {
        super.initView();
        setTitleText("添加驾驶员");

        if (presenter == null)
            presenter = new AddDriverPresenter(this);
        presenter.subscribe();
        etName.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);
        ClickUtils.singleClick(btnAdd, (View v) -> {
            // The presenter gets the EditText views themselves plus the four stored paths. A photo
            // whose upload has not finished yet is sent with its previous path, which may be
            // empty.
            presenter.addDriver(etIdNumber, etName, etPhone, etPwd, jiaShiZhengImgUrl, congYeZGZImgUrl, sfzZMImgUrl, sfzFMImgUrl, btnAdd);
        });

        // TextUtils.equals treats a missing "type" extra as null, and that simply fails the
        // comparison. In this mode the ID-card paths come from the intent, so those slots open the
        // popup in mode 3.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "renzheng")) {
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("phone"));
            etIdNumber.setText(getIntent().getStringExtra("IdCardNumber"));
            Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + getIntent().getStringExtra("sfzZMImageUrl"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .error(R.mipmap.photograph)
                    .placeholder(R.mipmap.photograph)
                    .into(ivSFZZ);
            sfzZMImgUrl = getIntent().getStringExtra("sfzZMImageUrl");
            Glide.with(mActivity).load("http://api.freight.example:8800/upload/" + getIntent().getStringExtra("sfzFMImageUrl"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .error(R.mipmap.photograph)
                    .placeholder(R.mipmap.photograph)
                    .into(ivSFZF);
            sfzFMImgUrl = getIntent().getStringExtra("sfzFMImageUrl");
        }
    }

    /**
     * Mode 2 is used while a slot has no uploaded path. Mode 3 is used once it has one, which is
     * also when choiceThree's full-screen view has a path to show.
     */
    @OnClick({R.id.ivJiaShiZheng, R.id.ivCongYeZGZ, R.id.ivSFZZ, R.id.ivSFZF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivJiaShiZheng:
                if (TextUtils.isEmpty(jiaShiZhengImgUrl)) {
                    initPopwindow("一", 2);

                } else {
                    initPopwindow("一", 3);
                }
                break;
            case R.id.ivCongYeZGZ:
                if (TextUtils.isEmpty(congYeZGZImgUrl)) {

                    initPopwindow("二", 2);
                } else {
                    initPopwindow("二", 3);
                }
                break;
            case R.id.ivSFZZ:
                if (TextUtils.isEmpty(sfzZMImgUrl)) {

                    initPopwindow("三", 2);
                } else {
                    initPopwindow("三", 3);
                }
                break;
            case R.id.ivSFZF:
                if (TextUtils.isEmpty(sfzFMImgUrl)) {

                    initPopwindow("四", 2);
                } else {
                    initPopwindow("四", 3);
                }
                break;
        }
    }

    /**
     * 裁剪
     */
    private void startUCrop(int requestCode_p) {
        AppUtils.startUCrop(mActivity, requestCode_p, imageUri);
    }

    /**
     * A new ChoosePopwindow is built on every call, with a listener bound to the slotKey stored
     * here. The keyboard is closed first so the popup is not hidden behind it.
     */
    private void initPopwindow(String slotKey, int i) {
        KeyBoardUtils.closeKeybord(mActivity, mainLayout);
        this.slotKey = slotKey;
        popwindow = new ChoosePopwindow(mActivity, i);
        popwindow.setOnSelectListener(new ChoosePopwindow.OnSelectListener() {
            @Override
            public void choiceOne(View v) {
                popwindow.dismiss();

                /*调用系统相机拍照*/
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                    if ("一".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER1_P);
                    } else if ("二".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER2_P);
                    } else if ("三".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER3_P);
                    } else if ("四".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER4_P);
                    }

                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg")));
                    if ("一".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER1_P);
                    } else if ("二".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER2_P);
                    } else if ("三".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER3_P);
                    } else if ("四".equals(AddDriverActivity.this.slotKey)) {
                        AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER4_P);
                    }

                }
            }

            @Override
            public void choiceTwo(View v) {
                popwindow.dismiss();

                // The gallery result comes back with one of codes 1–4, and the chosen image's Uri
                // arrives in the result data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if ("一".equals(AddDriverActivity.this.slotKey)) {
                    AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER1);
                } else if ("二".equals(AddDriverActivity.this.slotKey)) {
                    AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER2);
                } else if ("三".equals(AddDriverActivity.this.slotKey)) {
                    AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER3);
                } else if ("四".equals(AddDriverActivity.this.slotKey)) {
                    AddDriverActivity.this.startActivityForResult(intent, REQUEST_IMAGE_PICKER4);
                }
            }

            @Override
            public void choiceThree(View v) {
                // slotKey is always set in initPopwindow before the popup can be shown, so the
                // string switch never gets null here.
                switch (AddDriverActivity.this.slotKey) {
                    case "一":
                        ViewUtils.fullScreenImage(mActivity, jiaShiZhengImgUrl);
                        break;
                    case "二":
                        ViewUtils.fullScreenImage(mActivity, congYeZGZImgUrl);
                        break;
                    case "三":
                        ViewUtils.fullScreenImage(mActivity, sfzZMImgUrl);
                        break;
                    case "四":
                        ViewUtils.fullScreenImage(mActivity, sfzFMImgUrl);
                        break;
                }
            }

            @Override
            public void cancel() {

                popwindow.dismiss();
            }

            @Override
            public void popdismiss() {

                // Restores the background alpha that was lowered to 0.6 when the popup opened.
                AppUtils.setBackgroundAlpha(mActivity, 1.0f);
            }
        });
        // popwindow was just created, so this check passes on every call. The background dims only
        // when the popup is actually shown.
        if (!popwindow.isShowing()) {
            // 显示窗口
            popwindow.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
            AppUtils.setBackgroundAlpha(mActivity, 0.6f);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_PICKER1: {
              /*相册选择*/
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1");
                /*如果用户取消选择，直接返回*/
                if (resultCode == RESULT_OK) {
                    /*获取到用户所选图片的uri*/
                    Uri uri = data.getData();

                    // Reads the DATA column to get the file path of the picked image. On API 24+
                    // that path is wrapped in a FileProvider Uri with authority
                    // Constant.FILEPROVIDER; earlier versions pass the picked Uri on unchanged. If
                    // the query returns null, no crop starts and the slot stays the same.
                    Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null,
                            null);


                    if (cursor != null) {
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                        imageUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(imagePath)) : uri;
                        startUCrop(REQUEST_IMAGE_PICKER1_C);
                    }

                }
                break;
            }
            // Same flow as slot 1, but the result is routed to crop code 222.
            case REQUEST_IMAGE_PICKER2: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2");
                if (resultCode == RESULT_OK) {
                    Uri uri1 = data.getData();

                    Cursor cursor = mActivity.getContentResolver().query(uri1, new String[]{MediaStore.Images.Media.DATA}, null, null,
                            null);


                    if (cursor != null) {
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();

                        imageUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(imagePath)) : uri1;
                        startUCrop(REQUEST_IMAGE_PICKER2_C);
                    }
                }
                break;
            }
            // Same flow as slot 1, but the result is routed to crop code 333.
            case REQUEST_IMAGE_PICKER3: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2");
                if (resultCode == RESULT_OK) {
                    Uri uri1 = data.getData();

                    Cursor cursor = mActivity.getContentResolver().query(uri1, new String[]{MediaStore.Images.Media.DATA}, null, null,
                            null);


                    if (cursor != null) {
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();

                        imageUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(imagePath)) : uri1;
                        startUCrop(REQUEST_IMAGE_PICKER3_C);
                    }
                }
                break;
            }
            // Same flow as slot 1, but the result is routed to crop code 444.
            case REQUEST_IMAGE_PICKER4: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2");
                if (resultCode == RESULT_OK) {
                    Uri uri1 = data.getData();

                    Cursor cursor = mActivity.getContentResolver().query(uri1, new String[]{MediaStore.Images.Media.DATA}, null, null,
                            null);


                    if (cursor != null) {
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();

                        imageUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(imagePath)) : uri1;
                        startUCrop(REQUEST_IMAGE_PICKER4_C);
                    }
                }
                break;
            }
            case REQUEST_IMAGE_PICKER1_P: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_P");
                if (resultCode == RESULT_OK) {
                    File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER1_C);
                    } else {
                        imageUri = Uri.fromFile(imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER1_C);
                    }

                }
                break;
            }
            // Camera result for slot 2, cropped with code 222.
            case REQUEST_IMAGE_PICKER2_P: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                if (resultCode == RESULT_OK) {
                    File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER2_C);
                    } else {
                        imageUri = Uri.fromFile(imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER2_C);
                    }

                }
                break;
            }
            // Camera result for slot 3, cropped with code 333.
            case REQUEST_IMAGE_PICKER3_P: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                if (resultCode == RESULT_OK) {
                    File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER3_C);
                    } else {
                        imageUri = Uri.fromFile(imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER3_C);
                    }

                }
                break;
            }
            // Camera result for slot 4, cropped with code 444.
            case REQUEST_IMAGE_PICKER4_P: {
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_P");
                if (resultCode == RESULT_OK) {
                    File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER4_C);
                    } else {
                        imageUri = Uri.fromFile(imgFile);

                        startUCrop(REQUEST_IMAGE_PICKER4_C);
                    }

                }
                break;
            }
            case REQUEST_IMAGE_PICKER1_C:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_C");
                // A null data returns from the whole method, not just this case. This happens, for
                // example, when the crop screen is left without a result.
                if (data == null) return;
                final Uri rUriC = UCrop.getOutput(data);
                if (rUriC != null) {
                    File file = new File(rUriC.getPath());
                    // Integer division rounds the size down. A 2,560-byte file logs as "2KB", and
                    // anything under 1,024 bytes logs as "0KB".
                    Log.e("uploadFile", file.length() / 1024 + "KB");
                    // The local crop is previewed before the upload, so the image can show a photo
                    // whose server path has not been stored yet.
                    Glide.with(mActivity).load(file)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .error(R.mipmap.photograph)
                            .placeholder(R.mipmap.photograph)
                            .into(ivJiaShiZheng);
                    AppModel.getInstance().uploadFile(rUriC.getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                        @Override
                        public void onNextStep(List<UploadItemEntity> list, String msg) {

                            // An empty result list leaves the slot's previous path in place.
                            if (list.size() != 0) {
                                UploadItemEntity entity = list.get(0);
                                // Joins the saved directory and file name. For example, savedPath
                                // "driver" and savedName "a.jpg" give "driver/a.jpg".
                                jiaShiZhengImgUrl = entity.getSavedPath() + "/" + entity.getSavedName();
                            }
                        }

                        @Override
                        public void onCompleteStep() {

                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onPreStep() {

                        }
                    });
                }
                break;
            // Slot 2 follows slot 1's steps: preview in ivCongYeZGZ, upload, then store
            // congYeZGZImgUrl.
            case REQUEST_IMAGE_PICKER2_C:

                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                if (data == null) return;
                final Uri rUriC2 = UCrop.getOutput(data);
                if (rUriC2 != null) {
                    File file2 = new File(rUriC2.getPath());
                    Log.e("uploadFile", file2.length() / 1024 + "KB");
                    Glide.with(mActivity).load(file2)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .error(R.mipmap.photograph)
                            .placeholder(R.mipmap.photograph)
                            .into(ivCongYeZGZ);
                    AppModel.getInstance().uploadFile(rUriC2.getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                        @Override
                        public void onNextStep(List<UploadItemEntity> list, String msg) {

                            if (list.size() != 0) {
                                UploadItemEntity entity = list.get(0);
                                congYeZGZImgUrl = entity.getSavedPath() + "/" + entity.getSavedName();
                            }
                        }

                        @Override
                        public void onCompleteStep() {

                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onPreStep() {

                        }
                    });
                }
                break;
            // Slot 3 is the ID-card front. After the upload completes, it also runs the
            // recognition call below.
            case REQUEST_IMAGE_PICKER3_C:

                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                if (data == null) return;
                final Uri rUriC3 = UCrop.getOutput(data);
                if (rUriC3 != null) {
                    File file3 = new File(rUriC3.getPath());
                    Log.e("uploadFile", file3.length() / 1024 + "KB");
                    Glide.with(mActivity).load(file3)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .error(R.mipmap.photograph)
                            .placeholder(R.mipmap.photograph)
                            .into(ivSFZZ);
                    AppModel.getInstance().uploadFile(rUriC3.getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                        @Override
                        public void onNextStep(List<UploadItemEntity> list, String msg) {

                            if (list.size() != 0) {
                                UploadItemEntity entity = list.get(0);
                                sfzZMImgUrl = entity.getSavedPath() + "/" + entity.getSavedName();
                            }
                        }

                        @Override
                        public void onCompleteStep() {
                            // The check reads sfzZMImgUrl, so it relies on onNextStep having
                            // stored the new path first. If the upload list was empty, it checks
                            // whatever path was stored before.
                            AppModel.getInstance().checkIDCardPositive("http://api.freight.example:8800/upload/" + sfzZMImgUrl, new BaseApi.CallBack<IDCardMessageEntity>(mActivity) {
                                @Override
                                public void onNextStep(IDCardMessageEntity entity, String msg) {
                                    etName.setText(entity.getName());
                                    etIdNumber.setText(entity.getIdNum());
                                    etName.requestFocus();
                                    // Puts the cursor at the end of the recognised name, so the
                                    // user can correct it at once.
                                    etName.setSelection(entity.getName().length());
                                    ToastUtils.showShort(mActivity, msg);
                                }

                                @Override
                                public void onCompleteStep() {
                                    mActivity.hideNewProgressDialog();
                                }

                                @Override
                                public void onErrorStep(Throwable e) {
                                    mActivity.hideNewProgressDialog();
                                }

                                @Override
                                public void onPreStep() {
                                    // The progress dialog opens before the request and is hidden
                                    // in both onCompleteStep and onErrorStep, so it closes whether
                                    // the call succeeds or fails.
                                    mActivity.showNewProgressDialog("自动识别中");
                                }
                            });
                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onPreStep() {

                        }
                    });
                }
                break;
            // Slot 4 is the ID-card back, previewed in ivSFZF and stored in sfzFMImgUrl, with no
            // recognition step.
            case REQUEST_IMAGE_PICKER4_C:
                Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER2_C");
                if (data == null) return;
                final Uri rUriC4 = UCrop.getOutput(data);
                if (rUriC4 != null) {
                    File file4 = new File(rUriC4.getPath());
                    Log.e("uploadFile", file4.length() / 1024 + "KB");
                    Glide.with(mActivity).load(file4)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .error(R.mipmap.photograph)
                            .placeholder(R.mipmap.photograph)
                            .into(ivSFZF);
                    AppModel.getInstance().uploadFile(rUriC4.getPath(), new BaseApi.CallBack<List<UploadItemEntity>>(mActivity) {
                        @Override
                        public void onNextStep(List<UploadItemEntity> list, String msg) {

                            if (list.size() != 0) {
                                UploadItemEntity entity = list.get(0);
                                sfzFMImgUrl = entity.getSavedPath() + "/" + entity.getSavedName();
                            }
                        }

                        @Override
                        public void onCompleteStep() {

                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onPreStep() {

                        }
                    });
                }
                break;
            // Matches when the incoming request code equals UCrop.RESULT_ERROR. The crop error is
            // read from the data and logged, and the form is left as it is.
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    Log.i("RESULT_ERROR", cropError.getMessage());

                }
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Back does nothing until the user confirms. On confirm the activity finishes, is removed
        // from AppManager's stack, and then the default back handling runs.
        mActivity.showDialog("确定放弃当前操作吗？", v -> {
            finish();
            AppManager.getInstance().finishActivity(AddDriverActivity.class);
            super.onBackPressed();
        });
    }

    /**
     * The dialog and its title are created once, and the message is replaced on each call. The
     * confirm listener is set again on every call and always closes this activity.
     */
    private void showTipsDialog(String tipsMes) {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(AddDriverActivity.this);
            tipsDialog.setTitle("温馨提示");
        }
        tipsDialog.setMessageTv(tipsMes);
        tipsDialog.showDialog();
        tipsDialog.setOnConfirmListener((View view) -> {
            finish();
        });
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    @Override
    public void setPresenter(AddDriverContract.Presenter presenter) {

    }

}
