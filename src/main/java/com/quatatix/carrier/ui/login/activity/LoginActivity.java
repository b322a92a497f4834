/*
 * Login by phone and password. The platform's answer is stored under the SPKey names, the screen
 * returns RESULT_OK and closes; a refused login shows the platform's message and stays.
 */
package com.quatatix.carrier.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.LoginEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;

public class LoginActivity extends BaseActivity {

    private EditText phoneEt;
    private EditText passwordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("登录");
        // The login form is inflated into the view with id container, which must exist once
        // super.onCreate has run.
        getLayoutInflater().inflate(R.layout.activity_login, findViewById(R.id.container));
        phoneEt = findViewById(R.id.activity_login_phoneEt);
        passwordEt = findViewById(R.id.activity_login_passwordEt);
        findViewById(R.id.activity_login_loginTv).setOnClickListener(v -> login());
    }

    private void login() {
        // Both inputs are trimmed, so surrounding spaces are never sent and an entry of only
        // spaces counts as empty.
        String phone = phoneEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        // The phone is checked before the password, and a missing value stops with a toast before
        // any request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(this, "请输入密码");
            return;
        }
        AppModel.getInstance().login(phone, password, new BaseApi.CallBack<LoginEntity>(this) {
            @Override
            public void onPreStep() {
                // The dialog opened here is closed in onErrorStep or onCompleteStep; onNextStep
                // does not close it itself.
                showNewProgressDialog("登录中");
            }

            @Override
            public void onNextStep(LoginEntity login, String msg) {
                // Seven login values are saved to shared preferences under their SPKey names;
                // TrackListFragment later reads carownerId from here.
                SPUtils.put(LoginActivity.this, SPKey.token, login.getToken());
                SPUtils.put(LoginActivity.this, SPKey.id, login.getId());
                SPUtils.put(LoginActivity.this, SPKey.userName, login.getUserName());
                SPUtils.put(LoginActivity.this, SPKey.roleType, login.getRoleType());
                SPUtils.put(LoginActivity.this, SPKey.carownerId, login.getCarownerId());
                SPUtils.put(LoginActivity.this, SPKey.driverInfoId, login.getDriverInfoId());
                SPUtils.put(LoginActivity.this, SPKey.platformId, login.getPlatformId());
                // RESULT_OK lets a caller that started this screen for a result know that the
                // login succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onErrorStep(Throwable e) {
                hideNewProgressDialog();
            }

            @Override
            public void onCompleteStep() {
                hideNewProgressDialog();
            }
        });
    }
}
