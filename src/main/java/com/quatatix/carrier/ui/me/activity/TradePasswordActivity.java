/*
 * Lets the user either set a trade password for the first time or change an existing one, picking
 * the mode from the account model's pay-password lookup for the stored user id. loadData settles
 * the mode: it shows or hides the old-password row, records the choice in isFirstSeetingPassword,
 * and attaches one of two TextWatchers that keep btnOk enabled only while every visible field has
 * non-blank text. The click handler reads the same flag to choose the two-field or three-field
 * presenter call, so the mode must be settled before the user submits.
 */
package com.quatatix.carrier.ui.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.TradePasswordContract;
import com.quatatix.carrier.ui.me.presenter.TradePasswordPresenter;
import com.quatatix.carrier.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class TradePasswordActivity extends NoMvpBaseActivity implements TradePasswordContract.ViewPart {
  TradePasswordContract.Presenter presenter;
  @BindView(R.id.etNewPsw)
  EditText etNewPsw;
  @BindView(R.id.etNewPsw2)
  EditText etNewPsw2;
  @BindView(R.id.etOldPassword)
  EditText etOldPassword;
  @BindView(R.id.llOldPassword)
  LinearLayout llOldPassword;
  @BindView(R.id.btnOk)
  Button btnOk;
  @BindView(R.id.al)
  AutoLinearLayout al;
  /**
   * Defaults to false, so until the lookup answers, or if it fails, a click takes the
   * change-password path with three fields.
   */
  private boolean isFirstSeetingPassword = false;

  /**
   * Change-mode watcher, shared by all three fields; every edit re-runs the check, so clearing any
   * field disables the button again.
   */
  TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      btnOk.setEnabled(isOK(etOldPassword, etNewPsw, etNewPsw2));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };
  /**
   * First-time watcher, attached only to the two new-password fields because the old-password row
   * is hidden in that mode.
   */
  TextWatcher watcher2 = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      btnOk.setEnabled(isOK(etNewPsw, etNewPsw2));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  /**
   * True only when all three fields hold text after trimming; a field of only spaces trims to
   * length 0 and counts as empty, e.g. "  " gives 0 and returns false.
   */
  private boolean isOK(EditText et1, EditText et2, EditText et3) {
    int i = et1.getText().toString().trim().length();
    int i1 = et2.getText().toString().trim().length();
    int i2 = et3.getText().toString().trim().length();
    if (i > 0 && i1 > 0 && i2 > 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Two-field form of the same check, for the mode with no old password.
   */
  private boolean isOK(EditText et1, EditText et2) {
    int i = et1.getText().toString().trim().length();
    int i1 = et2.getText().toString().trim().length();
    if (i > 0 && i1 > 0) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_trade_password;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Builds the presenter only once and subscribes it after super.onCreate has run, so the
    // presenter exists before any click can reach onViewClicked.
    if (null == presenter) {
      presenter = new TradePasswordPresenter(this);
    }
    presenter.subscribe();
  }

  @OnClick(R.id.btnOk)
  public void onViewClicked() {
    // First-time mode sends only the two new-password fields; change mode also sends the old
    // password.
    if (isFirstSeetingPassword) {
      presenter.btnOk(etNewPsw, etNewPsw2, btnOk);
    } else {
      presenter.btnOk(etOldPassword, etNewPsw, etNewPsw2, btnOk);
    }
  }

  @Override
  public void setPresenter(TradePasswordContract.Presenter presenter) {
  }

  @Override
  protected NoMvpBasePresenter createPresenter() {
    return null;
  }

  @SuppressLint("CheckResult")
  @Override
  public void loadData() {
    // The lookup runs on the io scheduler and its result is handled on the main thread, because
    // the handler changes views and the toolbar title.
    AppModel.getInstance().getAccountPayPassWord((String) SPUtils.get(this, SPKey.id, ""), "2")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(res -> {
          Log.d(EventBus.TAG, "btnOk: " + res);
          if (res.getStatus() == 204) {    //首次设置交易密码
            llOldPassword.setVisibility(View.GONE);
            isFirstSeetingPassword = true;
            setTitleText("设置交易密码");
            etNewPsw.addTextChangedListener(watcher2);
            etNewPsw2.addTextChangedListener(watcher2);
          } else {
            llOldPassword.setVisibility(View.VISIBLE);
            isFirstSeetingPassword = false;
            setTitleText("修改交易密码");
            // Puts the cursor at the start of the old-password field.
            etOldPassword.setSelection(0);
            etOldPassword.addTextChangedListener(watcher);
            etNewPsw.addTextChangedListener(watcher);
            etNewPsw2.addTextChangedListener(watcher);
          }
        }, this::loadError);
  }

  /**
   * Failures are swallowed here, so the form keeps its default change mode and no watcher is
   * attached.
   */
  private void loadError(Throwable throwable) {
  }

  @Override
  public NoMvpBaseActivity getMyContext() {
    return this;
  }
}
