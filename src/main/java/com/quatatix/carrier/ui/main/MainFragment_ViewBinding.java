/*
 * Connects MainFragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup fails if its view is missing or has the wrong type.
 */
package com.quatatix.carrier.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.menuRg = Utils.findRequiredViewAsType(source, R.id.home_menuRg, "field 'menuRg'", RadioGroup.class);
    target.clGuoqi = Utils.findRequiredViewAsType(source, R.id.cl_guoqi, "field 'clGuoqi'", ConstraintLayout.class);
    target.tvGuoqi = Utils.findRequiredViewAsType(source, R.id.tv_guoqi, "field 'tvGuoqi'", TextView.class);
    target.tvGuoqiGengxin = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_gengxin, "field 'tvGuoqiGengxin'", TextView.class);
    target.ivGuoqiGuanbi = Utils.findRequiredViewAsType(source, R.id.iv_guoqi_guanbi, "field 'ivGuoqiGuanbi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRg = null;
    target.clGuoqi = null;
    target.tvGuoqi = null;
    target.tvGuoqiGengxin = null;
    target.ivGuoqiGuanbi = null;
  }
}
