/*
 * Login state: a stored token means logged in. gotoLoginReturnRefresh opens login for result
 * code 2, on which MainActivity rebuilds its home fragment.
 */
package com.quatatix.carrier.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.ui.login.activity.LoginActivity;

public class LoginUtil {

    public static final int REQUEST_LOGIN = 2;

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(SPUtils.getString(context, SPKey.token, ""));
    }

    public static void gotoLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void gotoLoginReturnRefresh(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN);
    }
}
