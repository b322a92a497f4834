/*
 * Shows a received push message to the user in the app's confirm dialog.
 */
package com.quatatix.carrier.jpush;

import com.quatatix.carrier.base.activity.BaseActivity;

public class JPushUtils {

    public static void doJPushEntity(BaseActivity activity, JPushEntity jPushEntity) {
        activity.showDialog(jPushEntity.getTitle(), jPushEntity.getContent(), "知道了", "", true, true, null, null);
    }
}
