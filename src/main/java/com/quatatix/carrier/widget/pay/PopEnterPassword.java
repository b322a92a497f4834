/*
 * Bottom popup asking for the six-digit trade password of a payment: title, amount and a tip over
 * the password field. The sixth digit closes it and hands the password to OnFinishInput.
 */
package com.quatatix.carrier.widget.pay;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatatix.carrier.R;

public class PopEnterPassword {

    public interface OnFinishInput {
        void inputFinish(String password, PopEnterPassword pop);
    }

    private final PopupWindow popupWindow;
    private OnFinishInput onFinishInput;

    public PopEnterPassword(Activity activity, String money, String title, String tips) {
        View view = View.inflate(activity, R.layout.pop_enter_password, null);
        // Focusable is true so the password field can take keyboard input inside the popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, here fully transparent, lets outside touches and back dismiss the
        // popup on platforms that need one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) view.findViewById(R.id.pop_enter_password_titleTv)).setText(title);
        ((TextView) view.findViewById(R.id.pop_enter_password_moneyTv)).setText(money);
        ((TextView) view.findViewById(R.id.pop_enter_password_tipsTv)).setText(tips);
        // Closing through the icon dismisses without calling OnFinishInput, so the caller gets no
        // callback for a cancelled payment.
        view.findViewById(R.id.pop_enter_password_closeIv).setOnClickListener(v -> popupWindow.dismiss());
        ((EditText) view.findViewById(R.id.pop_enter_password_passwordEt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests for equality, so it fires on the edit that makes the length exactly 6,
                // e.g. the sixth typed digit. Edits to any other length do nothing.
                if (s.length() == 6) {
                    // Dismiss runs first, so the popup is already closed when the listener runs.
                    popupWindow.dismiss();
                    // Precondition: setOnFinishInput must be called before the sixth digit
                    // arrives, because the listener is called with no null check.
                    onFinishInput.inputFinish(s.toString(), PopEnterPassword.this);
                }
            }
        });
    }

    public void setOnFinishInput(OnFinishInput onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // parent only supplies the window token; gravity and the x and y offsets place the popup,
        // e.g. Gravity.BOTTOM with 0, 0 for a bottom sheet.
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
