/*
 * Connects QuanTiFragment to its layout: it fills the fragment's nine view fields by id and sends
 * clicks on tvAccountType, tvYZM and btnOk to onViewClicked. The clickable views are also kept
 * here, so unbind can remove their listeners after nulling the fragment fields. unbind succeeds
 * once and throws on any later call.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;

public class QuanTiFragment_ViewBinding implements Unbinder {
  private QuanTiFragment target;

  /**
   * References kept only so unbind can detach the click listeners.
   */
  private View tvAccountTypeView;
  private View tvYZMView;
  private View btnOkView;

  @UiThread
  public QuanTiFragment_ViewBinding(final QuanTiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the field description goes into that error message.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    // Clickable views are fetched with findRequiredView first, so the same instance can be cast
    // into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tvAccountType, "field 'tvAccountType' and method 'onViewClicked'");
    target.tvAccountType = Utils.castView(view, R.id.tvAccountType, "field 'tvAccountType'", TextView.class);
    tvAccountTypeView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etYZM = Utils.findRequiredViewAsType(source, R.id.etYZM, "field 'etYZM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvYZM, "field 'tvYZM' and method 'onViewClicked'");
    target.tvYZM = Utils.castView(view, R.id.tvYZM, "field 'tvYZM'", TextView.class);
    tvYZMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanTiFragment target = this.target;
    // Clearing target on the first call is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNum = null;
    target.tvPhoneNum = null;
    target.tvAccountType = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.etYZM = null;
    target.tvYZM = null;
    target.etNote = null;
    target.btnOk = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    tvAccountTypeView.setOnClickListener(null);
    tvAccountTypeView = null;
    tvYZMView.setOnClickListener(null);
    tvYZMView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
