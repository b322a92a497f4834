/*
 * Route to a place in one of the installed map apps (AMap, Baidu, Tencent): a chooser lists the
 * apps found on the device, the chosen one opens with the route from one point to the other.
 */
package com.quatatix.carrier.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.quatatix.carrier.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each map app is added only when installed; names and intents grow in step, so a chooser position
 * picks its own intent.
 */
public class NavUtils {

    /**
     * Both the installed check and Intent.setPackage use these package names, so each intent opens
     * only that app.
     */
    public static final String AMAP = "com.autonavi.minimap";
    public static final String BAIDU = "com.baidu.BaiduMap";
    public static final String TENCENT = "com.tencent.map";

    public static void showNavChooseDialog(Activity activity, LatLng from, LatLng to, String address) {
        List<String> names = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // Doubles joined as text, e.g. 31.2 and 121.5 give "31.2,121.5".
        String fromPoint = from.latitude + "," + from.longitude;
        String toPoint = to.latitude + "," + to.longitude;
        addIfInstalled(activity, names, intents, "高德地图", AMAP, "amapuri://route/plan/?sourceApplication=carrier&slat=" + from.latitude
                + "&slon=" + from.longitude + "&sname=我的位置&dlat=" + to.latitude + "&dlon=" + to.longitude + "&dname=" + address + "&dev=0&t=0");
        // Declares the points as gcj02, the coordinate system AMap's LatLng is in, so Baidu reads
        // them in that system.
        addIfInstalled(activity, names, intents, "百度地图", BAIDU, "baidumap://map/direction?origin=latlng:" + fromPoint
                + "|name:我的位置&destination=latlng:" + toPoint + "|name:" + address + "&coord_type=gcj02&mode=driving");
        addIfInstalled(activity, names, intents, "腾讯地图", TENCENT, "qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=" + fromPoint
                + "&to=" + address + "&tocoord=" + toPoint + "&referer=carrier");
        // With no map app installed only a toast shows and no dialog opens.
        if (names.isEmpty()) {
            ToastUtils.showShort(activity, "请先安装高德、百度或腾讯地图");
            return;
        }
        // Items keep the order AMap, Baidu, Tencent, minus the apps not installed; which indexes
        // both lists alike.
        new AlertDialog.Builder(activity)
                .setTitle("选择地图导航")
                .setItems(names.toArray(new String[0]), (dialog, which) -> activity.startActivity(intents.get(which)))
                .show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find; on Android 11 and
     * later a package hidden by package visibility rules counts the same.
     */
    private static void addIfInstalled(Activity activity, List<String> names, List<Intent> intents, String name, String packageName, String uri) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        names.add(name);
        intents.add(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName));
    }
}
