/*
 * The app's confirm dialog (layout dialog_common): title, message, cancel and confirm buttons.
 * Either button closes it after its listener ran; isOnlyConfirm hides cancel.
 */
package com.quatatix.carrier.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatatix.carrier.R;

/**
 * Wraps a CustomDialog in the MyDialog theme instead of extending Dialog. The views are looked up
 * once, in the constructor.
 */
public class CommonDialog {

    public interface OnConfirmListener {
        void onClick(View v);
    }

    public interface OnCancelListener {
        void onClick(View v);
    }

    private final Dialog dialog;
    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView confirmTv;
    private final TextView cancelTv;
    /**
     * Either listener may stay null; a click on its button then only closes the dialog.
     */
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public CommonDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_common, null);
        titleTv = view.findViewById(R.id.dialog_common_titleTv);
        messageTv = view.findViewById(R.id.dialog_common_messageTv);
        confirmTv = view.findViewById(R.id.dialog_common_confirmTv);
        cancelTv = view.findViewById(R.id.dialog_common_cancelTv);
        dialog = new CustomDialog(context, view, R.style.MyDialog);
        confirmTv.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog or finishes the activity does so after this one is gone.
            dialog.dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancelListener != null) {
                onCancelListener.onClick(v);
            }
        });
    }

    public void setTitle(String title) {
        // Writes straight to the view, so it works before or after showDialog.
        titleTv.setText(title);
    }

    public void setMessageTv(String message) {
        messageTv.setText(message);
    }

    /**
     * Empty text keeps the layout's 确定 / 取消.
     */
    public void setConfirmText(String text) {
        // null counts as empty here too, so the layout text is kept.
        if (!TextUtils.isEmpty(text)) {
            confirmTv.setText(text);
        }
    }

    public void setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            cancelTv.setText(text);
        }
    }

    public void isOnlyConfirm(boolean onlyConfirm) {
        // GONE also frees the cancel button's space, so the confirm button can take it.
        cancelTv.setVisibility(onlyConfirm ? View.GONE : View.VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        // With false, the back key and outside touches no longer close it, so only the two buttons
        // can.
        dialog.setCancelable(cancelable);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        // Replaces any earlier listener; only one is held at a time.
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void showDialog() {
        dialog.show();
    }
}
