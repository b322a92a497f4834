/*
 * Binds the wallet screen's views onto a MyWalletActivity, wires its five menu rows to a single
 * click handler, and undoes all of it in unbind. The constructor looks up each view by id under a
 * root view and stores it in the activity's field. For the clickable rows it also keeps its own
 * reference, so the listener can be removed later. The base binding runs first on construction and
 * last on unbind, so the activity's inherited views are bound before these and released after
 * them. unbind works only once per instance.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class MyWalletActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks this binding as cleared.
   */
  private MyWalletActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it detaches the
   * listeners.
   */
  private View cashAccountClickView;
  private View consumerAccountClickView;
  private View bankCardClickView;
  private View tradePasswordClickView;
  private View forgotTradePasswordClickView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so every id below must lie inside the
    // activity's content view or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a TextView, so
    // the field is never left null.
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tvMenuName, "field 'tvMenuName'", TextView.class);
    View view;
    // One View object serves as the field, the click source and the stored reference; the
    // description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.oivCashAccount, "field 'oivCashAccount' and method 'onViewClicked'");
    target.oivCashAccount = Utils.castView(view, R.id.oivCashAccount, "field 'oivCashAccount'", LinearLayout.class);
    cashAccountClickView = view;
    // All five rows call the same target.onViewClicked, which must tell them apart by view id; the
    // debouncing listener keeps a quick repeat tap from being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oivConsumerAccount, "field 'oivConsumerAccount' and method 'onViewClicked'");
    target.oivConsumerAccount = Utils.castView(view, R.id.oivConsumerAccount, "field 'oivConsumerAccount'", LinearLayout.class);
    consumerAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oivBankCard, "field 'oivBankCard' and method 'onViewClicked'");
    target.oivBankCard = Utils.castView(view, R.id.oivBankCard, "field 'oivBankCard'", LinearLayout.class);
    bankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oivTradePassword, "field 'oivTradePassword' and method 'onViewClicked'");
    target.oivTradePassword = Utils.castView(view, R.id.oivTradePassword, "field 'oivTradePassword'", LinearLayout.class);
    tradePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oivForgotTradePassword, "field 'oivForgotTradePassword' and method 'onViewClicked'");
    target.oivForgotTradePassword = Utils.castView(view, R.id.oivForgotTradePassword, "field 'oivForgotTradePassword'", LinearLayout.class);
    forgotTradePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are bound as plain Views with no listener, so unbind only has to clear
    // their fields.
    target.oivCashAccountViewLine = Utils.findRequiredView(source, R.id.oivCashAccountViewLine, "field 'oivCashAccountViewLine'");
    target.oivBankCardViewLine = Utils.findRequiredView(source, R.id.oivBankCardViewLine, "field 'oivBankCardViewLine'");
    target.oivForgotViewLine = Utils.findRequiredView(source, R.id.oivForgotViewLine, "field 'oivForgotViewLine'");
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenuName = null;
    target.oivCashAccount = null;
    target.oivConsumerAccount = null;
    target.oivBankCard = null;
    target.oivTradePassword = null;
    target.oivForgotTradePassword = null;
    target.oivCashAccountViewLine = null;
    target.oivBankCardViewLine = null;
    target.oivForgotViewLine = null;

    // Removing each listener drops the anonymous class's hold on the captured activity, so the
    // views no longer keep it reachable.
    cashAccountClickView.setOnClickListener(null);
    cashAccountClickView = null;
    consumerAccountClickView.setOnClickListener(null);
    consumerAccountClickView = null;
    bankCardClickView.setOnClickListener(null);
    bankCardClickView = null;
    tradePasswordClickView.setOnClickListener(null);
    tradePasswordClickView = null;
    forgotTradePasswordClickView.setOnClickListener(null);
    forgotTradePasswordClickView = null;

    // Runs last, so the base class clears its fields after this class has cleared its own.
    super.unbind();
  }
}
