/*
 * Connects ShouZhiListFragment's list, refresh layout, empty-data text and add button to the views
 * with the matching ids. The constructor throws if any id is missing or holds another view type,
 * and unbind releases all four again.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatix.carrier.R;

public class ShouZhiListFragment_ViewBinding implements Unbinder {
  private ShouZhiListFragment target;

  @UiThread
  public ShouZhiListFragment_ViewBinding(ShouZhiListFragment target, View source) {
    // Kept only for unbind, which treats null as already unbound.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_subsidiary_manager_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTipsTv = Utils.findRequiredViewAsType(source, R.id.noDataTipsTv, "field 'noDataTipsTv'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouZhiListFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the view tree so it can be collected after the view is
    // destroyed.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noDataTipsTv = null;
    target.rlAdd = null;
  }
}
