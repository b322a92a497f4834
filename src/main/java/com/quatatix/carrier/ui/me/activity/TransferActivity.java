/*
 * Transfer form: collects recipient name and phone, account type, amount and note, and leaves
 * validation and submission to TransferPresenter. initView builds and subscribes the presenter,
 * attaches a number watcher to the amount field and wires the submit button. loadData asks the
 * presenter to fill the balance. Taps on the type text or its row open the presenter's type menu.
 */
package com.quatatix.carrier.ui.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.ui.me.contract.TransferContract;
import com.quatatix.carrier.ui.me.presenter.TransferPresenter;
import com.quatatix.carrier.utils.ClickUtils;
import com.quatatix.carrier.utils.EditTextJudgeNumberWatcher;
import com.zhy.autolayout.AutoLinearLayout;

public class TransferActivity extends NoMvpBaseActivity implements TransferContract.ViewPart {
  private TransferContract.Presenter presenter;
  @BindView(R.id.etName)
  EditText etName;
  @BindView(R.id.etPhone)
  EditText etPhone;
  @BindView(R.id.tvType)
  TextView tvType;
  @BindView(R.id.tvBalance)
  TextView tvBalance;
  @BindView(R.id.etMoney)
  EditText etMoney;
  @BindView(R.id.etNote)
  EditText etNote;
  @BindView(R.id.btnOK)
  Button btnOK;
  @BindView(R.id.llType)
  LinearLayout llType;
  @BindView(R.id.rl)
  AutoLinearLayout rl;

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_transfer;
  }

  @Override
  public void initView() {
    super.initView();
    setTitleText("转账");
    // Creates the presenter only once; loadData and the click handlers use this field, so initView
    // must run before them.
    if (null == presenter) {
      presenter = new TransferPresenter(this);
    }
    presenter.subscribe();
    etMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoney, 10, 2));
    // The presenter receives the input views themselves and reads their current values when the
    // button fires.
    ClickUtils.singleClick(btnOK, v -> {
      presenter.transfer(tvType, etMoney, etNote, etName, etPhone, tvBalance);
    });
  }

  @Override
  public void loadData() {
    // Uses the presenter created in initView, so a call before initView would hit a null
    // presenter.
    presenter.initData(tvBalance, rl);
  }

  @Override
  public void setPresenter(TransferContract.Presenter presenter) {

  }

  @Override
  protected NoMvpBasePresenter createPresenter() {
    return null;
  }

  @Override
  public NoMvpBaseActivity getMyContext() {
    return this;
  }

  @OnClick({R.id.tvType, R.id.llType})
  public void onViewClicked(View view) {
    // Both ids open the presenter's type menu for the type and balance views.
    switch (view.getId()) {
      case R.id.tvType:
        presenter.showMenu(tvType, tvBalance);
        break;
      case R.id.llType:
        presenter.showMenu(tvType, tvBalance);
        break;
    }
  }
}
