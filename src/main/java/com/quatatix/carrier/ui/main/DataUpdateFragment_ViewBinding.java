/*
 * Connects DataUpdateFragment to its layout: the constructor finds rv_data and cl under the source
 * view and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.quatatix.carrier.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;

public class DataUpdateFragment_ViewBinding implements Unbinder {
  private DataUpdateFragment target;

  @UiThread
  public DataUpdateFragment_ViewBinding(DataUpdateFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataUpdateFragment target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.cl = null;
  }
}
