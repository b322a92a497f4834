/*
 * 个人认证: name, ID number and the two ID-card photos, submitted as the car owner's personal
 * auth record; the platform then has the owner waiting for review.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.utils.ToastUtils;

import java.util.Locale;

/**
 * Submits without a presenter: createPresenter returns null and submit calls AppModel directly.
 */
public class RealNameAuthenticationActivity extends NoMvpBaseActivity {

    private EditText etName;
    private EditText etIdNumber;
    /**
     * Holds the two ID photo slots; paths[0] belongs to ivSFZZ and paths[1] to ivSFZF, in the
     * order given at construction.
     */
    private AuthPhotos photos;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("个人认证");
        etName = findViewById(R.id.etName);
        etIdNumber = findViewById(R.id.etIdNumber);
        photos = new AuthPhotos(this, findViewById(R.id.ivSFZZ), findViewById(R.id.ivSFZF));
        findViewById(R.id.btnOk).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        // Upper-casing with Locale.CHINA means an ID number ending in a lowercase x is sent ending
        // in X.
        String idNumber = etIdNumber.getText().toString().trim().toUpperCase(Locale.CHINA);
        // Checks run in order and only the first failure is toasted: an empty name with an empty
        // ID number shows only 请输入姓名.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mActivity, "请输入姓名");
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort(mActivity, "请输入身份证号");
        } else if (photos.paths[0].isEmpty() || photos.paths[1].isEmpty()) {
            ToastUtils.showShort(mActivity, "请上传身份证正反面照片");
        } else {
            // The photo paths go in slot order, paths[0] then paths[1]; nothing is sent unless all
            // three checks pass.
            AppModel.getInstance().personalAuth(name, idNumber, photos.paths[0], photos.paths[1], photos.submitted());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands each result to photos after super, since the slots were built with this activity
        // and their results arrive here.
        photos.onActivityResult(requestCode, resultCode, data);
    }
}
