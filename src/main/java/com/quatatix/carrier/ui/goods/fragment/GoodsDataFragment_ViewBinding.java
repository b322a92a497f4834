/*
 * Connects a GoodsDataFragment to its layout with ButterKnife: the constructor looks up the
 * refresh layout, the list and the no-data text by id and writes them into the fragment's fields,
 * and unbind clears them. Each lookup throws IllegalStateException if the id is missing from
 * source or the view has another class.
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatix.carrier.R;

public class GoodsDataFragment_ViewBinding implements Unbinder {
  private GoodsDataFragment target;

  @UiThread
  public GoodsDataFragment_ViewBinding(GoodsDataFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_data_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTipsTv = Utils.findRequiredViewAsType(source, R.id.noDataTipsTv, "field 'noDataTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDataFragment target = this.target;
    // target doubles as the bound flag, so unbind works once and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.noDataTipsTv = null;
  }
}
