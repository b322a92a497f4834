/*
 * A route asked for on one screen: the place is kept while the application is asked for the
 * device's location (sticky "open"); once the LatLng comes, the route chooser opens to that place.
 * The screen registers it on the EventBus for as long as its view lives.
 */
package com.quatatix.carrier.map;

import com.amap.api.maps.model.LatLng;
import com.quatatix.carrier.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteRequest {

    private final BaseActivity activity;
    /** The place a route is asked for, until the device's location arrives. */
    private LatLng itemLatLng;
    private String itemAddr;

    public RouteRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public void navigate(double lat, double lng, String addr) {
        activity.showStatusDialog("定位中");
        itemLatLng = new LatLng(lat, lng);
        itemAddr = addr;
        EventBus.getDefault().postSticky("open");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCurrentLatlng(LatLng latLng) {
        if (itemLatLng != null) {
            activity.dismissDialog();
            NavUtils.showNavChooseDialog(activity, latLng, itemLatLng, itemAddr);
            itemLatLng = null;
        }
    }
}
