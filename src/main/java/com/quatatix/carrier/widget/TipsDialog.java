/*
 * A notice with a title, a message and only the confirm button (the confirm dialog without
 * cancel).
 */
package com.quatatix.carrier.widget;

import android.app.Activity;

public class TipsDialog extends CommonDialog {

    public TipsDialog(Activity activity) {
        super(activity);
        isOnlyConfirm(true);
    }
}
