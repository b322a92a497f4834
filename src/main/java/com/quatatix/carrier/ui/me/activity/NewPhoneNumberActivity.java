/*
 * Screen for entering a new phone number and a verification code, which passes its inputs and
 * buttons to a NewPhoneNumberPresenter to send the code and save the change. The views are
 * injected by their @BindView ids after the layout from provideContentViewId is set. initView then
 * creates and subscribes the presenter, and both click paths rely on that presenter being in
 * place.
 */
package com.quatatix.carrier.ui.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.ui.me.contract.NewPhoneNumberContract;
import com.quatatix.carrier.ui.me.presenter.NewPhoneNumberPresenter;

public class NewPhoneNumberActivity extends NoMvpBaseActivity implements NewPhoneNumberContract.ViewPart {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etYZM)
    EditText etYZM;
    @BindView(R.id.tvYZM)
    TextView tvYZM;
    @BindView(R.id.btnSave)
    Button btnSave;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_phone_number;
    }

    NewPhoneNumberContract.Presenter presenter;

    @Override
    public void initView() {
        super.initView();
        setTitleText("新手机号");
        // The null check keeps an existing presenter if initView runs again, so only one is
        // created for each activity instance.
        if (presenter==null)
            presenter = new NewPhoneNumberPresenter(this);
        presenter.subscribe();
    }

    @Override
    public void loadData() {

    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    @Override
    public void setPresenter(NewPhoneNumberContract.Presenter presenter) {

    }
    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tvYZM, R.id.btnSave})
    public void onViewClicked(View view) {
        // Both clickable views share this handler; the view's id picks the presenter call, and any
        // other id falls through with no action.
        switch (view.getId()) {
            case R.id.tvYZM:
                // Hands over the views themselves rather than their text.
                presenter.sendYanZhengMa(etPhone,etYZM,tvYZM,btnSave);
                break;
            case R.id.btnSave:
                presenter.changePhoneNumber(etPhone,etYZM,btnSave);
                break;
        }
    }

}
