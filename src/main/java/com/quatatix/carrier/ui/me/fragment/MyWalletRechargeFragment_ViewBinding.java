/*
 * Connects MyWalletRechargeFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes clicks on tvType, tvZFB, tvWX,
 * tvJieSuan and tvTest to onViewClicked. It also keeps its own references to the clickable views,
 * so unbind can detach their listeners after clearing the fragment fields. Construction happens on
 * the UI thread with the fragment's root view, and unbind works only once.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyWalletRechargeFragment_ViewBinding implements Unbinder {
  private MyWalletRechargeFragment target;

  /**
   * Held only so unbind can remove the listeners; tvTestView has no matching field in the
   * fragment.
   */
  private View tvTypeView;
  private View tvZFBView;
  private View tvWXView;
  private View tvJieSuanView;
  private View tvTestView;

  @UiThread
  public MyWalletRechargeFragment_ViewBinding(final MyWalletRechargeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvZFB, "field 'tvZFB' and method 'onViewClicked'");
    target.tvZFB = Utils.castView(view, R.id.tvZFB, "field 'tvZFB'", LinearLayout.class);
    tvZFBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWX, "field 'tvWX' and method 'onViewClicked'");
    target.tvWX = Utils.castView(view, R.id.tvWX, "field 'tvWX'", LinearLayout.class);
    tvWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJieSuan, "field 'tvJieSuan' and method 'onViewClicked'");
    target.tvJieSuan = Utils.castView(view, R.id.tvJieSuan, "field 'tvJieSuan'", LinearLayout.class);
    tvJieSuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", AutoRelativeLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", AutoRelativeLayout.class);
    // tvTest is bound for its click only, so its description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tvTest, "method 'onViewClicked'");
    tvTestView = view;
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
    MyWalletRechargeFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llType = null;
    target.etMoney = null;
    target.etNote = null;
    target.tvZFB = null;
    target.tvWX = null;
    target.tvJieSuan = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvZFBView.setOnClickListener(null);
    tvZFBView = null;
    tvWXView.setOnClickListener(null);
    tvWXView = null;
    tvJieSuanView.setOnClickListener(null);
    tvJieSuanView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
