/*
 * Shows a bound bank card from intent extras and lets the user unbind it. onCreate creates and
 * subscribes the presenter, then fills holder, bank and card number from the extras. The card
 * number is masked to its first and last four characters. The confirm button passes the "id" extra
 * to the presenter's unBindCard.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.ui.me.contract.UnbindBankCardContract;
import com.quatatix.carrier.ui.me.presenter.UnbindBankCardPresenter;

public class UnbindBankCardActivity extends NoMvpBaseActivity implements UnbindBankCardContract.ViewPart {
  UnbindBankCardContract.Presenter presenter;
  @BindView(R.id.etName)
  TextView etName;
  @BindView(R.id.etBankNum)
  TextView etBankNum;
  @BindView(R.id.tvBankKaiHuHang)
  TextView tvBankKaiHuHang;
  @BindView(R.id.btnOk)
  Button btnOk;

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_unbund_bank_card;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("银行卡");
    // Creates the presenter once and subscribes it before the button can be tapped.
    if (null == presenter) {
      presenter = new UnbindBankCardPresenter(this);
    }
    presenter.subscribe();
    etName.setText(mActivity.getIntent().getStringExtra("cardHolder"));
    // Sets the full number first; it is replaced below by the masked form.
    etBankNum.setText(mActivity.getIntent().getStringExtra("cardNum"));
    tvBankKaiHuHang.setText(mActivity.getIntent().getStringExtra("bankType"));

    // 银行卡号显示为前四 + ****** + 后四
    String cardNum = mActivity.getIntent().getStringExtra("cardNum");
    // The "cardNum" extra must be at least four characters, or substring throws. For example,
    // 1234567890123456 becomes 1234, then eleven asterisks, then 3456.
    String bankCardNumber = cardNum.substring(0, 4) +
        "***********" +
        cardNum.substring(cardNum.length() - 4, cardNum.length());
    etBankNum.setText(bankCardNumber);
  }

  @Override
  public void setPresenter(UnbindBankCardContract.Presenter presenter) {

  }

  @Override
  protected NoMvpBasePresenter createPresenter() {
    return null;
  }

  @OnClick(R.id.btnOk)
  public void onViewClicked() {
    // Only the "id" extra identifies the card to unbind; the displayed values are not sent.
    presenter.unBindCard(mActivity.getIntent().getStringExtra("id"));
  }

  @Override
  public NoMvpBaseActivity getMycontext() {
    return this;
  }

  /**
   * Nothing to load, since all displayed data arrives in the intent.
   */
  @Override
  public void loadData() {

  }
}
