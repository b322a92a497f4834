/*
 * View helpers: fields made read-only or editable again, and a platform picture shown full
 * screen (tap to close). Pictures are addressed by their path under the platform's upload folder.
 */
package com.quatatix.carrier.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.common.SPKey;

public class ViewUtils {

    /**
     * The base comes from the stored baseUrl setting and falls back to Constant.BASE_URL. path is
     * appended after "upload/", so the base must end in "/", e.g. base B/ and path a.jpg give
     * B/upload/a.jpg.
     */
    public static String uploadUrl(Context context, String path) {
        return SPUtils.getString(context, SPKey.baseUrl, Constant.BASE_URL) + "upload/" + path;
    }

    public static void fullScreenImage(Context context, String path) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tapping the picture dismisses the dialog. The lambda captures the effectively final
        // local dialog.
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        // Loading starts before show, and the picture fills in once Glide has it.
        Glide.with(context).load(uploadUrl(context, path)).into(imageView);
        dialog.show();
    }

    public static void setCanEdit(EditText editText) {
        // This undoes setCanNotEditNoClick, and all three flags must be restored, because
        // focusable alone leaves touch focus off.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
    }

    public static void setCanNotEditNoClick(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
    }

    public static void setCanNotTextNoClick(TextView textView) {
        // Disabling the view also blocks clicks and lets the text take its disabled state colours.
        textView.setClickable(false);
        textView.setEnabled(false);
    }
}
