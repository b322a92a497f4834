/*
 * Binds StationDetailFragment's view fields to the views found by id in the inflated layout, and
 * routes clicks on the phone text and the phone icon to its onViewClicked. The constructor does
 * every lookup at once, and each lookup fails if the id is missing or the view has the wrong type.
 * unbind reverses the work, clearing the target's fields and the two listeners set here.
 */
package com.quatatix.carrier.ui.station.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.quatatix.carrier.R;

public class StationDetailFragment_ViewBinding implements Unbinder {
  private StationDetailFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the target's own field is cleared
   * separately.
   */
  private View phoneIvView;

  private View ivPhoneView;

  @UiThread
  public StationDetailFragment_ViewBinding(final StationDetailFragment target, View source) {
    this.target = target;

    View view;
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.fragment_station_detail_confirmTv, "field 'confirmTv'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    // Looked up once as a plain View and then cast, because the same view both fills phoneIv and
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.fragment_station_detail_phoneIv, "field 'phoneIv' and method 'onViewClicked'");
    target.phoneIv = Utils.castView(view, R.id.fragment_station_detail_phoneIv, "field 'phoneIv'", TextView.class);
    phoneIvView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the next main-thread frame,
    // so a quick double tap dials only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stationNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_station_detail_stationNameTv, "field 'stationNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.fragment_station_detail_addressTv, "field 'addressTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.fragment_station_detail_photoIv, "field 'photoIv'", ImageView.class);
    target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNav'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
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
    StationDetailFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmTv = null;
    target.simpleRatingBar = null;
    target.phoneIv = null;
    target.stationNameTv = null;
    target.addressTv = null;
    target.recyclerView = null;
    target.photoIv = null;
    target.tvSignal = null;
    target.ivNav = null;
    target.ivPhone = null;

    // Removing the listener drops its reference to the fragment, so the view cannot call
    // onViewClicked after unbinding.
    phoneIvView.setOnClickListener(null);
    phoneIvView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
