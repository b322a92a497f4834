/*
 * Parent binding of the NoMvpBaseActivity screens' bindings. NoMvpBaseActivity binds no view of
 * its own, so it only keeps the target until unbind.
 */
package com.quatatix.carrier.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class NoMvpBaseActivity_ViewBinding implements Unbinder {
  private NoMvpBaseActivity target;

  @UiThread
  public NoMvpBaseActivity_ViewBinding(NoMvpBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoMvpBaseActivity_ViewBinding(NoMvpBaseActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
