/*
 * Wraps the location SDK: initLifeSupport starts a keep-alive service with a foreground
 * notification, init registers the app with LocationOpenApi, and start and stop report the
 * beginning and end of one shipping note. start and stop build the same ShippingNoteInfo from
 * their arguments and pass the SDK's result straight to the caller's OnBuResultListener, so the
 * caller sees the SDK's own failure codes and messages. init only logs its outcome, and nothing
 * here waits for it before start is called.
 */
package com.quatatix.carrier.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.keeplive.KeepLive;
import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.ForegroundNotificationClickListener;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;
import com.hdgq.locationlib.listener.OnResultListener;
import com.quatatix.carrier.R;

public class BuSDKUtil {

    /**
     * Takes the Application so the service is not tied to one screen; the notification click and
     * both service callbacks do nothing here.
     */
    public static void initLifeSupport(Application application) {
        // 设置前台通知
        ForegroundNotification foregroundNotification = new ForegroundNotification("测试", "描述", R.mipmap.ic_launcher,
                new ForegroundNotificationClickListener() {
                    @Override
                    public void foregroundNotificationClick(Context context, Intent intent) {

                    }
                });
        // 启动保活服务
        KeepLive.startWork(application, KeepLive.RunMode.ENERGY, foregroundNotification,
                new KeepLiveService() {
                    /**
                     * 运行中
                     */
                    @Override
                    public void onWorking() {

                    }

                    /**
                     * 服务自动被系统销毁的时候执行（live 进程被杀的时候）
                     */
                    @Override
                    public void onStop() {

                    }
                });

    }

    public static void init(Activity activity) {
        // Uses the activity's own package name as the app identity and the "release" environment;
        // the result is only logged under this tag and never passed back to the caller.
        LocationOpenApi.init(activity, activity.getPackageName(), "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release", new OnResultListener() {
            @Override
            public void onSuccess() {
                Log.d("部SDK", "初始化成功");
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.d("部SDK", "初始化错误,错误代码：" + code + ",错误信息：" + msg);
            }
        });
    }


    /**
     * Mirrors the SDK's result callback so callers of start and stop don't depend on the SDK
     * listener type.
     */
    public interface OnBuResultListener {
         void onSuccess();
         void onFailure(String code, String msg);
    }
    public static void start(Activity context, String number, String startCode, String endcode, OnBuResultListener listener) {
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(number);
        // The shipping note number doubles as the serial number, so each call sends one note whose
        // serial equals its number.
        shippingNoteInfo.setSerialNumber(number);
        shippingNoteInfo.setStartCountrySubdivisionCode(startCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(endcode);
        LocationOpenApi.start(context, new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
            @Override
            public void onSuccess() {
               listener.onSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onFailure(code,msg);
            }
        });
    }

    public static void stop(Activity context, String number, String startCode, String endcode, OnBuResultListener listener) {
        // Built field for field like start, so the same arguments describe the same note to the
        // SDK.
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(number);
        shippingNoteInfo.setSerialNumber(number);
        shippingNoteInfo.setStartCountrySubdivisionCode(startCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(endcode);
        LocationOpenApi.stop(context, new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onFailure(code,msg);
            }
        });
    }
}
