/*
 * The photo slots of the certification and vehicle forms: a tap on a slot opens the photo popup
 * (camera or gallery, and view large once the slot has a picture), the picture goes through the
 * UCrop crop and is uploaded; paths[i] then holds the slot's platform path (savedPath/savedName),
 * the slot shows the picture and uploaded(i) is called. While editing is off a tap shows the
 * picture full screen. Requests: gallery 1, camera 11, crop 111. submitted() is the auth forms'
 * submit callback.
 */
package com.quatatix.carrier.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.view.ChoosePopwindow;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.TimeUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Each form creates one instance over its ImageViews, and slot indexes follow the constructor
 * argument order. The host activity must pass its onActivityResult here, or picked and shot
 * pictures are never cropped or uploaded. Forms override uploaded() to react to a finished slot.
 */
class AuthPhotos {

    /**
     * The host may use its own request codes only if they differ from these three;
     * EnterpriseRealNameActivity uses 8 and passes all other codes here.
     */
    private static final int PICK = 1;
    private static final int SHOOT = 11;
    private static final int CROP = 111;

    private final NoMvpBaseActivity activity;
    private final ImageView[] slots;
    /**
     * Forms read this array directly when submitting; an empty string means the slot has no upload
     * yet.
     */
    final String[] paths;
    /**
     * When false, taps on any slot show the picture full screen instead of opening the popup;
     * nothing in this class clears it.
     */
    boolean editing = true;
    /**
     * Remembers the slot that is waiting for a picture. It is set in choose and read when the crop
     * returns, so only one pick can be in flight at a time.
     */
    private int slot;
    /**
     * Camera output file, kept until the SHOOT result arrives so the crop can be started from it.
     */
    private File shot;

    AuthPhotos(NoMvpBaseActivity activity, ImageView... slots) {
        this.activity = activity;
        this.slots = slots;
        paths = new String[slots.length];
        // Starting from "" rather than null lets isEmpty checks and the popup-size choice run with
        // no null test.
        Arrays.fill(paths, "");
        for (int i = 0; i < slots.length; i++) {
            // Each listener captures its own final copy of the index.
            final int slot = i;
            slots[i].setOnClickListener(v -> {
                if (editing) {
                    choose(slot);
                } else {
                    ViewUtils.fullScreenImage(activity, paths[slot]);
                }
            });
        }
    }

    /**
     * 照片位上传并显示之后
     */
    void uploaded(int slot) {
    }

    /**
     * Records the path before loading the picture, so a form can also call this to fill a slot
     * with a path it already has. Glide shows the photograph placeholder while loading and on
     * error.
     */
    void show(int slot, String path) {
        paths[slot] = path;
        Glide.with(activity).load(ViewUtils.uploadUrl(activity, path)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.photograph).placeholder(R.mipmap.photograph).into(slots[slot]);
    }

    private void choose(final int slot) {
        this.slot = slot;
        KeyBoardUtils.closeKeybord(activity, slots[slot]);
        // A slot with no picture offers two choices; once it has one, a third (view large) is
        // added.
        final ChoosePopwindow popwindow = new ChoosePopwindow(activity, paths[slot].isEmpty() ? 2 : 3);
        popwindow.setOnSelectListener(new ChoosePopwindow.OnSelectListener() {
            @Override
            public void choiceOne(View v) {
                popwindow.dismiss();
                // The file is named by the current time in the cache directory and is shared
                // through the FileProvider with write permission, so the camera app can write the
                // photo into it.
                shot = new File(activity.getCacheDir(), TimeUtils.getCurrentTime() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, Constant.FILEPROVIDER, shot));
                activity.startActivityForResult(intent, SHOOT);
            }

            @Override
            public void choiceTwo(View v) {
                popwindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, PICK);
            }

            @Override
            public void choiceThree(View v) {
                ViewUtils.fullScreenImage(activity, paths[slot]);
            }

            @Override
            public void cancel() {
                popwindow.dismiss();
            }

            @Override
            public void popdismiss() {
                AppUtils.setBackgroundAlpha(activity, 1f);
            }
        });
        popwindow.showAtLocation(slots[slot], Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the popup to 0.6; popdismiss restores it to 1.
        AppUtils.setBackgroundAlpha(activity, 0.6f);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop result is handled whatever the result code; it uploads only when UCrop returns
        // an output Uri, so a cancelled crop does nothing. The target is the slot saved by choose.
        if (requestCode == CROP) {
            if (data != null && UCrop.getOutput(data) != null) {
                upload(slot, UCrop.getOutput(data).getPath());
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == PICK || requestCode == SHOOT)) {
            // For the camera, the saved file is cropped and the returned data is not used; for the
            // gallery, the picked Uri from data is cropped. Results that are not OK are dropped.
            AppUtils.startUCrop(activity, CROP, requestCode == SHOOT ? Uri.fromFile(shot) : data.getData());
        }
    }

    private void upload(final int slot, String path) {
        AppModel.getInstance().uploadFile(path, new BaseApi.CallBack<List<UploadItemEntity>>(activity) {
            @Override
            public void onNextStep(List<UploadItemEntity> data, String msg) {
                // Only the first returned item is used. Its path is savedPath + "/" + savedName,
                // e.g. "img/2" and "a.jpg" give "img/2/a.jpg". An empty list leaves the slot
                // unchanged and does not call uploaded.
                if (data.size() != 0) {
                    show(slot, data.get(0).getSavedPath() + "/" + data.get(0).getSavedName());
                    ToastUtils.showShort(activity, "上传成功");
                    uploaded(slot);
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

    /**
     * 认证提交的回调：提示平台的消息后关闭表单
     */
    BaseApi.CallBack<Object> submitted() {
        // On success it shows the platform's message and finishes the form. On error it only logs,
        // so the form stays open with its input.
        return new BaseApi.CallBack<Object>(activity) {
            @Override
            public void onNextStep(Object o, String msg) {
                ToastUtils.showShort(activity, msg);
                activity.finish();
            }

            @Override
            public void onErrorStep(Throwable e) {
                Log.d(activity.getClass().getSimpleName(), "onErrorStep: " + e);
            }

            @Override
            public void onCompleteStep() {

            }

            @Override
            public void onPreStep() {

            }
        };
    }
}
