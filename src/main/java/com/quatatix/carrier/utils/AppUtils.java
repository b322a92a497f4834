/*
 * App facts (version code and name from the package), the dimmed window behind a popup, and the
 * UCrop crop that every photo slot goes through; the cropped file lands in the cache folder and
 * UCrop.getOutput of the result names it.
 */
package com.quatatix.carrier.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * 设置窗口透明度，弹窗时变暗，关闭时传 1 恢复
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private static UCrop crop(Context context, Uri source) {
        Uri destination = Uri.fromFile(new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        return UCrop.of(source, destination);
    }

    public static void startUCrop(Activity activity, int requestCode, Uri source) {
        crop(activity, source).start(activity, requestCode);
    }

    public static void startUCropForFragment(BaseActivity activity, Fragment fragment, int requestCode, Uri source) {
        crop(activity, source).start(activity, fragment, requestCode);
    }
}
