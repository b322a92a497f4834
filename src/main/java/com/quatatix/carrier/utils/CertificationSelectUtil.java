/*
 * Fetches the current car owner's record by the id saved in SPUtils and opens the matching
 * certification screen: personal or enterprise real-name entry when an auth type is on file,
 * otherwise the screen for choosing a certification type. The request is asynchronous, so the
 * activity starts from the success callback, and errors are only logged.
 */
package com.quatatix.carrier.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.activity.CertificationSelectActivity;
import com.quatatix.carrier.ui.me.activity.EnterpriseRealNameActivity;
import com.quatatix.carrier.ui.me.activity.RealNameAuthenticationActivity;
import com.quatatix.carrier.ui.me.entity.MyInfoResponse;

public class CertificationSelectUtil {

    private static final String TAG = "CertificationSelectUtil";
    public static void gotoCertificationSelect(Context context) {
        // Falls back to an empty id when none is saved.
        AppModel.getInstance().paggingCarownerInfo((String) SPUtils.get(context, SPKey.id, ""), new BaseApi.CallBack<MyInfoResponse>(context) {

            @Override
            public void onPreStep() {
                Log.d(TAG, "onErrorStep: ");

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNextStep(MyInfoResponse result, String message) {
                Log.d(TAG, "onNextStep: "+result);
                // Reads only the first item's first auth entry; an empty auth list means no type
                // is on file yet, while the item list itself must hold at least one item.
                MyInfoResponse.ItemListBean.CarownerAuthBeanX carownerAuth = result.getItemList().get(0).getCarownerAuth().isEmpty() ? null : result.getItemList().get(0).getCarownerAuth().get(0);
                if (carownerAuth != null && !TextUtils.isEmpty(carownerAuth.getType())) {
                    // Type "1" means personal and "2" enterprise; any other non-empty type opens
                    // no screen.
                    if (carownerAuth.getType().equals("1")) { //个人
                        context.startActivity(new Intent(context, RealNameAuthenticationActivity.class));
                    } else if (carownerAuth.getType().equals("2")) {//公司
                        context.startActivity(new Intent(context, EnterpriseRealNameActivity.class));
                    }
                } else {
                    context.startActivity(new Intent(context, CertificationSelectActivity.class));
                }

            }

            @Override
            public void onErrorStep(Throwable e) {
                Log.d(TAG, "onErrorStep: "+e);
            }

            @Override
            public void onCompleteStep() {
                Log.d(TAG, "onErrorStep: ");

            }

        });
    }
}
