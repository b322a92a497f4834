/*
 * 付款码: the pay code the platform issues to the logged-in user, shown to the attendant at a
 * 老吕加油 station. showDialog asks for a new code and shows the dialog once it arrives.
 */
package com.quatatix.carrier.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.model.AppModel;

public class PayCodeDialog extends CustomDialog {

    private final Context context;

    public PayCodeDialog(Context context) {
        super(context, View.inflate(context, R.layout.dialog_pay_code, null), R.style.MyDialog);
        this.context = context;
        findViewById(R.id.dialog_pay_code_closeTv).setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        AppModel.getInstance().getPayCode(new BaseApi.CallBack<String>(context) {
            @Override
            public void onNextStep(String payCode, String msg) {
                ((TextView) findViewById(R.id.dialog_pay_code_codeTv)).setText(payCode);
                show();
            }

            @Override
            public void onErrorStep(Throwable e) {

            }

            @Override
            public void onCompleteStep() {

            }

            @Override
            public void onPreStep() {

            }
        });
    }
}
