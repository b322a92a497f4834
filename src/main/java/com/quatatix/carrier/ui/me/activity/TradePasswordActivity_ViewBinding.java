/*
 * Connects TradePasswordActivity's annotated fields and its click handler to the inflated layout,
 * and undoes both on unbind. The one-argument constructor binds against the window's decor view.
 * The two-argument constructor looks up each id under source, casts the view to the declared type
 * and stores it on the target. It fails with the quoted field description when a view is missing
 * or has the wrong type. The btnOk view is kept here as well, so that unbind can detach its
 * listener.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class TradePasswordActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it first, so a second unbind throws instead of nulling
   * fields twice.
   */
  private TradePasswordActivity target;

  private View btnOkView;

  @UiThread
  public TradePasswordActivity_ViewBinding(TradePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradePasswordActivity_ViewBinding(final TradePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.etNewPsw, "field 'etNewPsw'", EditText.class);
    target.etNewPsw2 = Utils.findRequiredViewAsType(source, R.id.etNewPsw2, "field 'etNewPsw2'", EditText.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.llOldPassword, "field 'llOldPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.al = Utils.findRequiredViewAsType(source, R.id.al, "field 'al'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    TradePasswordActivity target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPsw = null;
    target.etNewPsw2 = null;
    target.etOldPassword = null;
    target.llOldPassword = null;
    target.btnOk = null;
    target.al = null;

    // Removes the listener, which holds the target, so the view no longer refers to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
