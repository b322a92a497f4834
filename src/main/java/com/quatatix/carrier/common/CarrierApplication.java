/*
 * The application: sets up FileDownloader, follows the device's location through Android's
 * LocationManager (gpsLocation is "longitude,latitude") and answers the sticky "open" event with
 * a LatLng of that location as soon as one is known. addAppInfo marks the device-info upload of
 * this run as done.
 */
package com.quatatix.carrier.common;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarrierApplication extends Application implements LocationListener {

    private static CarrierApplication instance;

    private Location location;
    private String gpsLocation = "";
    private boolean addAppInfo;

    public static CarrierApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileDownloader.setup(this);
        EventBus.getDefault().register(this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                locationManager.requestLocationUpdates(provider, 10000, 10, this);
            }
        } catch (SecurityException e) {
            // 未授予定位权限：没有位置，导航和设备信息上传等待授权后的下次启动
        }
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOpen(String event) {
        // Without a fix the sticky "open" stays and is answered by the next location.
        if ("open".equals(event) && location != null) {
            EventBus.getDefault().removeStickyEvent(event);
            EventBus.getDefault().post(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        gpsLocation = location.getLongitude() + "," + location.getLatitude();
        String open = EventBus.getDefault().getStickyEvent(String.class);
        if (open != null) {
            onOpen(open);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public String getGpsLocation() {
        return gpsLocation;
    }

    public boolean isAddAppInfo() {
        return addAppInfo;
    }

    public void setAddAppInfo(boolean addAppInfo) {
        this.addAppInfo = addAppInfo;
    }
}
