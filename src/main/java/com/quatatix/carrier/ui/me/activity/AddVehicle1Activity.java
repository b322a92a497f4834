/*
 * Step 1 of adding a vehicle (car owners): the consumer account its fuel is settled from, the
 * plate number and whether it pulls a trailer. Next hands them on as extras to
 * AddVehicle2Activity ("isGuaChe" "1" with a trailer).
 */
package com.quatatix.carrier.ui.me.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.utils.ToastUtils;

import java.util.Locale;

/**
 * Keeps no state of its own: the two TextViews and the radio buttons are the whole form, and no
 * presenter is created (createPresenter returns null).
 */
public class AddVehicle1Activity extends NoMvpBaseActivity {

    @BindView(R.id.alMain)
    RelativeLayout alMain;
    @BindView(R.id.tvXiaoFeiType)
    TextView tvXiaoFeiType;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_vehicle1;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("添加车辆");
    }

    /**
     * Only the type row, the plate row and btnNext are wired here; the radio group is read only
     * when Next is pressed.
     */
    @OnClick({R.id.tvXiaoFeiType, R.id.tvCarNum, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvXiaoFeiType:
                // The chosen label text, not its index, becomes the row's text and is then sent as
                // "xiaoFeiType", so editing these strings changes what step 2 receives.
                String[] types = {"油费账户", "气费账户"};
                new AlertDialog.Builder(this).setTitle("消费类型").setItems(types, (dialog, which) -> tvXiaoFeiType.setText(types[which])).show();
                break;
            case R.id.tvCarNum:
                EditText etCarNum = new EditText(this);
                // The edit box starts with the current plate, so reopening the dialog edits the
                // plate rather than retyping it.
                etCarNum.setText(tvCarNum.getText());
                // On 确定 the input is trimmed and upper-cased with Locale.CHINA, e.g. " ab123 "
                // becomes "AB123"; 取消 leaves the row unchanged, and an all-blank entry becomes
                // empty text, which the Next check then rejects.
                new AlertDialog.Builder(this).setTitle("车牌号").setView(etCarNum)
                        .setPositiveButton("确定", (dialog, which) -> tvCarNum.setText(etCarNum.getText().toString().trim().toUpperCase(Locale.CHINA)))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.btnNext:
                // The type is checked before the plate, and only the first missing one is reported
                // before returning.
                if (TextUtils.isEmpty(tvXiaoFeiType.getText())) {
                    ToastUtils.showShort(this, "请选择消费类型");
                } else if (TextUtils.isEmpty(tvCarNum.getText())) {
                    ToastUtils.showShort(this, "请输入车牌号");
                } else {
                    Intent intent = new Intent(this, AddVehicle2Activity.class);
                    intent.putExtra("xiaoFeiType", tvXiaoFeiType.getText().toString());
                    intent.putExtra("carNo", tvCarNum.getText().toString());
                    // Only rbYes decides this: with neither radio button checked the value is "0".
                    intent.putExtra("isGuaChe", rbYes.isChecked() ? "1" : "0");
                    startActivity(intent);
                }
                break;
        }
    }
}
