/*
 * 企业认证: the enterprise's name, credit code, legal person, legal person's ID number, permit
 * number, region (NetCitySelectActivity, result code 8) and four images; btnOk submits them as
 * the car owner's enterprise auth record, after which the owner waits for review.
 */
package com.quatatix.carrier.ui.me.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.cityselect.City;
import com.quatatix.carrier.cityselect.NetCitySelectActivity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no presenter; submit builds the request itself and sends it through AppModel.
 */
public class EnterpriseRealNameActivity extends NoMvpBaseActivity {

    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.iv_update1)
    ImageView ivUpdataYingyezhizhao;      //营业执照
    @BindView(R.id.iv_update2)
    ImageView ivUpdataXukezheng;          //道路运输经营许可证
    @BindView(R.id.iv_update3)
    ImageView ivUpdataShengfenzhengzheng; //法人身份证正面
    @BindView(R.id.iv_update4)
    ImageView ivUpdataShengfenzhengfan;   //法人身份证反面
    @BindView(R.id.et_business_name)
    EditText etQiyemingcheng;
    @BindView(R.id.et_credit_number)
    EditText etXinyongdaima;
    @BindView(R.id.et_faren_name)
    EditText etFarenxinming;
    @BindView(R.id.et_faren_id_number)
    EditText etFarenshengfenzhenghao;
    @BindView(R.id.et_xukezheng_number)
    EditText etXukezhenghao;
    @BindView(R.id.tv_suozaiquyu)
    TextView tvSuozaiquyu;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Four slots in the order licence, permit, ID front, ID back, which matches keys 5 to 8 in
     * submit.
     */
    private AuthPhotos photos;
    /**
     * Stays null until a region is returned from the city picker.
     */
    private City city;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enterprise_real_name;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("企业认证");
        photos = new AuthPhotos(this, ivUpdataYingyezhizhao, ivUpdataXukezheng, ivUpdataShengfenzhengzheng, ivUpdataShengfenzhengfan);
        // Uses request code 8, which differs from the codes AuthPhotos uses, so onActivityResult
        // can tell the two apart.
        tvSuozaiquyu.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, NetCitySelectActivity.class), 8));
        btnOk.setOnClickListener(v -> submit());
    }

    private void submit() {
        EditText[] fields = {etQiyemingcheng, etXinyongdaima, etFarenxinming, etFarenshengfenzhenghao, etXukezhenghao};
        // keys and labels are parallel arrays: the first five come from the text fields, the last
        // four from photos.paths[i - 5]. For example, i = 7 reads paths[2] and sends it as
        // idFront.
        String[] keys = {"enterpriseName", "creditCode", "name", "idNumber", "permitNumber", "licence", "permit", "idFront", "idBehind"};
        String[] labels = {"企业名称", "统一社会信用代码", "法人姓名", "法人身份证号", "道路运输经营许可证号", "营业执照", "道路运输经营许可证", "法人身份证正面", "法人身份证反面"};
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            // Text input is trimmed; photo paths are taken as stored.
            String value = i < fields.length ? fields[i].getText().toString().trim() : photos.paths[i - fields.length];
            // Stops at the first empty entry, with "请输入" for text and "请上传" for photos, e.g. a
            // missing ID front gives "请上传法人身份证正面". The region is checked only after all nine
            // entries pass.
            if (value.isEmpty()) {
                ToastUtils.showShort(mActivity, (i < fields.length ? "请输入" : "请上传") + labels[i]);
                return;
            }
            params.put(keys[i], value);
        }
        if (city == null) {
            ToastUtils.showShort(mActivity, "请选择所在区域");
            return;
        }
        params.put("province", city.getProvince());
        params.put("city", city.getCity());
        params.put("district", city.getDistrict());
        // On success, photos.submitted() shows the message and closes this form.
        AppModel.getInstance().enterpriseAuth(params, photos.submitted());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city is taken only when both codes are 8; any other result code keeps the earlier
        // choice. Every other request code goes to the photo slots.
        if (requestCode == 8) {
            if (resultCode == 8) {
                city = data.getParcelableExtra("city");
                // Province, city and district are joined with no separator.
                tvSuozaiquyu.setText(city.getProvince() + city.getCity() + city.getDistrict());
            }
        } else {
            photos.onActivityResult(requestCode, resultCode, data);
        }
    }
}
