/*
 * Looks up the views of StationFragment's layout by id and stores them in its fields. Each lookup
 * requires the view to exist with the stated type. No click listeners are set here, so unbind only
 * clears the target's eight fields and this object's own reference.
 */
package com.quatatix.carrier.ui.station.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatix.carrier.R;

public class StationFragment_ViewBinding implements Unbinder {
  private StationFragment target;

  @UiThread
  public StationFragment_ViewBinding(StationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_station_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTipsTv = Utils.findRequiredViewAsType(source, R.id.noDataTipsTv, "field 'noDataTipsTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // recordTv is bound as an ImageView, so the layout view with this id must be an ImageView.
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.fragment_station_recordTv, "field 'recordTv'", ImageView.class);
    target.ivNetError = Utils.findRequiredViewAsType(source, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
    target.fuelTypeTv = Utils.findRequiredViewAsType(source, R.id.fragment_station_fuelTypeTv, "field 'fuelTypeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.fragment_station_addressTv, "field 'addressTv'", TextView.class);
    // The address container is stored in a field named after its layout id.
    target.fragment_station_addressCl = Utils.findRequiredViewAsType(source, R.id.fragment_station_addressCl, "field 'fragment_station_addressCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataTipsTv = null;
    target.smartRefreshLayout = null;
    target.recordTv = null;
    target.ivNetError = null;
    target.fuelTypeTv = null;
    target.addressTv = null;
    target.fragment_station_addressCl = null;
  }
}
