/*
 * Checks the add-driver form (name, phone, ID number; the password is required by the button)
 * and sends it with the four photo paths (driving licence, qualification certificate, ID card
 * front and back). On success it shows the platform's message and closes the screen.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.AddDriverContract;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ValidatorUtils;

import java.util.Locale;

/**
 * Validates the add-driver form in a fixed order: name, then phone, then ID number. It stops at
 * the first failing field with a toast, and for the name length and the phone it also moves focus
 * to that field. The entered values and the four photo paths are then sent through
 * AppModel.addDriverInfo.
 */
public class AddDriverPresenter implements AddDriverContract.Presenter {

    private NoMvpBaseActivity mContext;
    private AddDriverContract.ViewPart viewPart;

    public AddDriverPresenter(AddDriverContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        // Must run before addDriver, because mContext stays null until the view hands over its
        // activity here.
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void addDriver(EditText etIdNumber, EditText etName, EditText etPhone, EditText etPwd, String jiaShiZhengImgUrl, String congYeZGZImgUrl, String sfzZMImgUrl, String sfzFMImgUrl, Button btnAdd) {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The ID number is trimmed and upper-cased with Locale.CHINA, so a lowercase x is sent as
        // X.
        String idNumber = etIdNumber.getText().toString().trim().toUpperCase(Locale.CHINA);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, "姓名不能为空");
            return;
        } else if (name.length() < 2) {
            ToastUtils.showShort(mContext, "驾驶员姓名为2-10位字母或汉字");
            mContext.getFocuable(etName);
            return;
        }
        // The phone is checked before the ID number, so with both fields wrong only the phone
        // toast appears.
        if (!ValidatorUtils.isMobile(phone)) {
            ToastUtils.showShort(mContext, "请填写正确的驾驶员手机号");
            mContext.getFocuable(etPhone);
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort(mContext, "请输入身份证号");
            return;
        }
        // The password is sent as entered, with no check in this method.
        AppModel.getInstance().addDriverInfo(name, phone, pwd, idNumber, jiaShiZhengImgUrl, congYeZGZImgUrl, sfzZMImgUrl, sfzFMImgUrl, new BaseApi.CallBack<Object>(mContext) {
            @Override
            public void onNextStep(Object o, String msg) {
                // Only success closes the screen. The other callbacks are empty, so after a
                // failure the form stays filled in.
                ToastUtils.showShort(mContext, msg);
                mContext.finish();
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

    @Override
    public void unsubscribe() {

    }
}
