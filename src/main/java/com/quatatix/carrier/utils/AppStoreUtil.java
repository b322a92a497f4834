package com.quatatix.carrier.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppStoreUtil {

    /***
     * app应用商店 包名
     */
    public static List<String> appStoreData(){
        // Seven entries in a fixed order; a new list is built on every call, so callers may modify
        // the result.
        List<String> marketLists = new ArrayList<>();
        marketLists.add("com.huawei.appmarket");  //华为应用商店
        marketLists.add("com.oppo.market"); //OPPO应用商店
        marketLists.add("com.bbk.appstore"); //VIVO应用商店
        marketLists.add("com.xiaomi.market"); //小米应用商店
        marketLists.add("com.meizu.mstore"); //魅族应用商店
        marketLists.add("com.tencent.android.qqdownloader"); //应用宝
        marketLists.add("com.qihoo.appstore"); //360手机助手

        return marketLists;
    }

    public static HashMap<String,String> putPackage(){
        HashMap<String,String> maps = new HashMap<>();
        // Keys are upper case because getPackage upper-cases its argument; two brand keys share
        // one store package.
        maps.put("HONOR","com.huawei.appmarket"); //华为应用商店
        maps.put("HUAWEI","com.huawei.appmarket"); //华为应用商店
        maps.put("OPPO","com.oppo.market");
        maps.put("VIVO","com.bbk.appstore");
        maps.put("XIAOMI","com.xiaomi.market");
        maps.put("MEIZU","com.meizu.mstore");
        maps.put("TENCENT","com.tencent.android.qqdownloader");

        return maps;
    }

    public static String getPackage(String PHONE_LOGO){
        // Only the argument is case-folded: "Oppo" becomes "OPPO" and yields its store package, an
        // unmapped brand yields null, and a null argument throws.
        return putPackage().get(PHONE_LOGO.toUpperCase());
    }

    /**
     * 判断app应用商店是否存在
     */
    public static boolean isAvilible(Context context, String names){
        PackageManager packageManager = context.getPackageManager();
        // Scans the installed packages with an exact, case-sensitive name comparison and returns
        // on the first match; false if the list is null or nothing matches.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (PackageInfo info: pinfo) {
                if(info.packageName.equals(names)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 应用商店跳转
     * @param appPkg 应用包名
     * @param marketPkg 应用商店包名
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if(!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
