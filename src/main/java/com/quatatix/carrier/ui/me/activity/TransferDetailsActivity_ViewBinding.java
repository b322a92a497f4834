/*
 * Connects the seven text fields of TransferDetailsActivity to the layout and clears them on
 * unbind. The two-argument constructor finds each id under source and casts it to TextView. It
 * fails with the quoted field description if a view is missing or has the wrong type. There are no
 * listeners, so unbind only nulls fields.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class TransferDetailsActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  /**
   * Non-null while bound; nulled first in unbind.
   */
  private TransferDetailsActivity target;

  @UiThread
  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target) {
    // Binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.tvNote = null;

    super.unbind();
  }
}
