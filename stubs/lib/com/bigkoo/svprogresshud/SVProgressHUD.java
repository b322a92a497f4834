/*
 * Stand-in for SVProgressHUD (com.bigkoo:svprogresshud, not served by any registry):
 * a small HUD dialog built in code that shows a status text, optionally with a spinner
 * or a status glyph. Info/success/error variants dismiss themselves after about 1.5 s.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    /**
     * Only Black is defined here, whereas the library's mask type also has values such as None,
     * Clear and Gradient.
     */
    public enum SVProgressHUDMaskType {
        Black
    }

    private static final long AUTO_DISMISS_MS = 1500;

    private final Context context;
    private final Dialog dialog;
    private final ProgressBar spinner;
    private final TextView glyph;
    private final TextView status;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
        int pad = dp(16);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(100));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        spinner = new ProgressBar(context);
        box.addView(spinner);

        glyph = new TextView(context);
        glyph.setTextColor(Color.WHITE);
        glyph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        glyph.setGravity(Gravity.CENTER);
        box.addView(glyph);

        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, dp(8), 0, 0);
        box.addView(status);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        // The Black mask, the only one the app asks for: the screen behind is dimmed.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }

    public void showWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, maskType, true, null, false);
    }

    /**
     * Shows the same spinner as showWithStatus here, whereas the library's showWithProgress shows
     * a progress ring.
     */
    public void showWithProgress(String text, SVProgressHUDMaskType maskType) {
        show(text, maskType, true, null, false);
    }

    public void showInfoWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, maskType, false, "\u24D8", true);
    }

    public void showSuccessWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, maskType, false, "\u2713", true);
    }

    public void showErrorWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, maskType, false, "\u2715", true);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * maskType is never read, so every variant dims the screen the same way, whereas the library
     * sets the mask by type.
     */
    private void show(String text, SVProgressHUDMaskType maskType, boolean busy, String mark,
                      boolean autoHide) {
        handler.removeCallbacks(autoDismiss);
        spinner.setVisibility(busy ? View.VISIBLE : View.GONE);
        glyph.setVisibility(mark != null ? View.VISIBLE : View.GONE);
        glyph.setText(mark);
        status.setText(text);
        status.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (autoHide) {
            handler.postDelayed(autoDismiss, AUTO_DISMISS_MS);
        }
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
