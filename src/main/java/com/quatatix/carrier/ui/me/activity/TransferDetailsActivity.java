/*
 * Read-only detail page for one transfer record passed in the intent. initView reads the
 * serialized record from the "entityO" extra, maps its account-type code to a label and writes the
 * amount, time, name, phone, order number and note into the bound text views.
 */
package com.quatatix.carrier.ui.me.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.ui.me.entity.XiaoFeiChongZhiListResponse;

public class TransferDetailsActivity extends NoMvpBaseActivity {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvNote)
    TextView tvNote;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_details;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("转账详情");
        // getSerializableExtra returns null when "entityO" is absent, and the next line would then
        // throw, so callers must always supply it.
        XiaoFeiChongZhiListResponse.ItemListBean entity = (XiaoFeiChongZhiListResponse.ItemListBean) getIntent().getSerializableExtra("entityO");
        String type = "";
        // Only codes "2", "3" and "4" produce a label; any other code leaves type empty, the
        // second switch matches nothing, and tvType keeps its layout text.
        switch (entity.getAccType()) {
            case "2":
                type = "油费账户";
                break;
            case "3":
                type = "气费账户";
                break;
            case "4":
                type = "ETC账户";
                break;
        }
        switch (type) {
            case "油费账户":
                tvType.setText("油费账户");
                break;
            case "ETC账户":
                tvType.setText("ETC账户");
                break;
            case "气费账户":
                tvType.setText("气费账户");
                break;
        }
        // Amount is divided by 100.0 before display, e.g. 12345 shows as 123.45 and 100 shows as
        // 1.0, followed by the currency unit.
        tvMoney.setText(entity.getAmount() / 100.0 + "元");
        tvTime.setText(entity.getCreateTime());
        tvNote.setText(entity.getIntroduction());
        tvName.setText(entity.getName());
        tvPhoneNum.setText(entity.getMobile());
        tvOrderNo.setText(entity.getFromOrderSn());
        // Writes tvNote again, replacing the introduction set above, so the note shows the user
        // remarks.
        tvNote.setText(entity.getUserRemarks());
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }
}
