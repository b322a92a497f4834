/*
 * Keeps a number field to at most integerDigits digits before the point and decimals after it:
 * a character typed beyond that is taken out again.
 */
package com.quatatix.carrier.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimals;

    public EditTextJudgeNumberWatcher(EditText editText, int integerDigits, int decimals) {
        this.editText = editText;
        this.integerDigits = integerDigits;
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
        String text = s.toString();
        int point = text.indexOf('.');
        if ((point < 0 ? text.length() : point) > integerDigits || (point >= 0 && text.length() - point - 1 > decimals)) {
            int end = editText.getSelectionStart() > 0 ? editText.getSelectionStart() : s.length();
            s.delete(end - 1, end);
        }
    }
}
