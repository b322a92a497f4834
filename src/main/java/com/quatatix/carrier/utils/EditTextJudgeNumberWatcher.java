/*
 * Keeps an amount field to at most maxLength digits before the point and decimals digits after
 * it; a leading point becomes "0.".
 */
package com.quatatix.carrier.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;
    private final int decimals;

    public EditTextJudgeNumberWatcher(EditText editText, int maxLength, int decimals) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit below calls this watcher again, which then finds nothing left to cut.
        String text = s.toString();
        int point = text.indexOf('.');
        if (point == 0) {
            s.insert(0, "0");
            return;
        }
        int integer = point < 0 ? text.length() : point;
        if (integer > maxLength) {
            s.delete(maxLength, integer);
        } else if (point > 0 && text.length() - point - 1 > decimals) {
            s.delete(point + 1 + decimals, text.length());
            editText.setSelection(s.length());
        }
    }
}
