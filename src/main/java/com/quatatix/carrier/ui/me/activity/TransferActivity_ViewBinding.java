/*
 * Connects TransferActivity's annotated fields and click handler to the layout and releases them
 * on unbind. The two-argument constructor finds each required view under source, casts it to the
 * field's type and assigns it. A missing or mistyped view fails with the quoted description.
 * tvType and llType each get a debouncing listener that forwards the clicked view. Their views are
 * kept in fields so unbind can detach those listeners.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class TransferActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it first, so a second unbind throws.
   */
  private TransferActivity target;

  /**
   * Kept only so unbind can remove the listener set on the tvType view.
   */
  private View tvTypeView;

  /**
   * Kept only so unbind can remove the listener set on the llType view.
   */
  private View llTypeView;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // Binds against the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", AutoLinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Forwards the clicked view p0 so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    // Same listener shape as for tvType; both end in the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.etName = null;
    target.etPhone = null;
    target.tvType = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.etNote = null;
    target.btnOK = null;
    target.llType = null;

    // Detaching both listeners drops their references to the target activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;

    super.unbind();
  }
}
