/*
 * Validates the driver-edit form, fills in image addresses that were not re-uploaded, and sends
 * the edit request. modifyDriver reads the EditTexts and stops at the first failed check with a
 * toast, moving focus to the field for some checks. It sends AppModel.editDriverInfo only after
 * every check passes. On success it shows the server message and closes the activity. The context
 * comes from subscribe, which must run before modifyDriver.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.ModifyDriverContract;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ValidatorUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 编辑认证司机
 */

public class ModifyDriverPresenter implements ModifyDriverContract.Presenter {
    /**
     * Set in subscribe. It is used for toasts, for focusing fields, and for finish() after a
     * successful save.
     */
    private NoMvpBaseActivity mContext;
    private ModifyDriverContract.ViewPart viewPart;

    public ModifyDriverPresenter(ModifyDriverContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        // The context is cached before loadData is called, so anything loadData triggers already
        // has the context available.
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    /**
     * The first four image URLs are the newly uploaded ones, and the four old ones are the
     * existing ones, used where the new one is empty. btnSubmit is accepted but not read here.
     */
    @Override
    public void modifyDriver(String driverId, EditText txtDriverIdNo, EditText txtUserName, EditText txtPhoneNumber, EditText txtRePwd, EditText txtRePwdNew, String qualificationUrl, String licenseUrl, String idFrontUrl, String idBehindUrl,String oldQualificationUrl, String oldLicenseUrl, String oldIdFrontUrl, String oldIdBehindUrl, Button btnSubmit) {
        String name = txtUserName.getText().toString().trim();
        String telNo = txtPhoneNumber.getText().toString().trim();
        String newPwd = txtRePwd.getText().toString().trim();
        String confirmPwd = txtRePwdNew.getText().toString().trim();
        // The ID number is uppercased with the China locale, so a trailing "x" check character is
        // sent as "X".
        String identityCardNumber = txtDriverIdNo.getText().toString().trim().toUpperCase(Locale.CHINA);
        // Checks run in a fixed order: name empty, name shorter than 2, phone empty, phone format,
        // then ID empty. Only the name-length and phone-format failures move focus to their field.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, "姓名不能为空");
            return;
        } else if (name.length() < 2) {
            ToastUtils.showShort(mContext, "驾驶员姓名为2-10位字母或汉字");
            mContext.getFocuable(txtUserName);
            return;
        }

        if (TextUtils.isEmpty(telNo)) {
            ToastUtils.showShort(mContext, "手机号不能为空");
            return;
        } else if (!ValidatorUtils.isMobile(telNo)) {
            ToastUtils.showShort(mContext, "请填写正确的驾驶员手机号");
            mContext.getFocuable(txtPhoneNumber);
            return;
        }else if (TextUtils.isEmpty(identityCardNumber)) {
            ToastUtils.showShort(mContext,"请输入身份证号");
            return;
        }

        // 未重新上传的图片沿用原有地址
        String newIdFrontUrl = idFrontUrl;
        String newLicenseUrl = licenseUrl;
        String newQualificationUrl = qualificationUrl;
        String newIdBehindUrl = idBehindUrl;
        // An empty new URL is replaced by its existing counterpart. If a new image was uploaded
        // for idFrontUrl, that URL is kept; if it is "", oldIdFrontUrl is sent instead.
        if ("".equals(idFrontUrl)) {
            newIdFrontUrl = oldIdFrontUrl;
            newLicenseUrl = licenseUrl;
        }
        if ("".equals(idBehindUrl)) {
            newIdBehindUrl = oldIdBehindUrl;
        }
        if ("".equals(licenseUrl)) {
            newLicenseUrl = oldLicenseUrl;
        }
        if ("".equals(qualificationUrl)) {
            newQualificationUrl = oldQualificationUrl;
        }
        // The passwords are checked only when they differ. Two empty fields are equal, so the form
        // passes with an empty newPwd. "abc" with "abd" gives the mismatch toast.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            if (TextUtils.isEmpty(newPwd)) {
                ToastUtils.showShort(mContext, "请输入新密码");
                return;
            } else if (TextUtils.isEmpty(confirmPwd)) {
                ToastUtils.showShort(mContext, "请确认新密码");
                return;
            } else {
                ToastUtils.showShort(mContext, "两次密码输入不一致");
                return;
            }
        }
        // The four images go in editDriverInfo's order: licence, qualification certificate, ID
        // front, ID back.
        AppModel.getInstance().editDriverInfo(driverId, identityCardNumber, name, telNo, newPwd, newLicenseUrl, newQualificationUrl, newIdFrontUrl, newIdBehindUrl, new BaseApi.CallBack<Object>(mContext) {

            // The server's message is shown as the toast, and the edit screen is closed.
            @Override
            public void onNextStep(Object o, String msg) {
                ToastUtils.showShort(mContext, msg);
                mContext.finish();
            }

            @Override
            public void onErrorStep(Throwable e) {
                Log.d(EventBus.TAG, "onErrorStep: Throwable");
            }

            @Override
            public void onPreStep() {

            }

            @Override
            public void onCompleteStep() {

            }
        });

    }

    @Override
    public void unsubscribe() {

    }

}
