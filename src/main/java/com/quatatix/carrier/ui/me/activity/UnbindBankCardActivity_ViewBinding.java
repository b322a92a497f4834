/*
 * Connects UnbindBankCardActivity's three text fields and its button to the layout, and wires the
 * button to onViewClicked through a debouncing listener. Each required view is found under source
 * and cast to its declared type, failing with the quoted description if it is missing or mistyped.
 * The button's view is kept so unbind can detach its listener before clearing the target.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class UnbindBankCardActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it first, so a repeated unbind throws.
   */
  private UnbindBankCardActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnOkView;

  @UiThread
  public UnbindBankCardActivity_ViewBinding(UnbindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindBankCardActivity_ViewBinding(final UnbindBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", TextView.class);
    target.tvBankKaiHuHang = Utils.findRequiredViewAsType(source, R.id.tvBankKaiHuHang, "field 'tvBankKaiHuHang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing wrapper drops rapid repeat taps, so a double tap does not send two unbind
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnbindBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etBankNum = null;
    target.tvBankKaiHuHang = null;
    target.btnOk = null;

    // Removing the listener breaks the view's reference to the target activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
