/*
 * Singleton registry of live Activities keyed by class name, so one instance per class is tracked;
 * adding a second instance of a class replaces the first. BaseActivity adds itself in onCreate and,
 * while it is still the tracked instance, calls finishActivity on its own class in onDestroy. BaseApi
 * calls clearActivitiesExceptLogin when the session expires.
 */
package com.quatatix.carrier.app;

import android.app.Activity;

import com.quatatix.carrier.ui.login.activity.LoginActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppManager {

    private static AppManager instance = null;

    /**
     * Static, created by the constructor. clearActivities sets it to null, and exitApp then resets
     * instance so that the next getInstance builds a fresh map.
     */
    private static transient Map<String, Activity> mActivityContainer = null;

    private AppManager() {
        mActivityContainer = new ConcurrentHashMap<>();
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * activity 容器,添加 Activity
     *
     * @param activity Activity
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityContainer.put(activity.getClass().getName(), activity);
    }

    /**
     * 关闭所有Activity并清空容器
     */
    public void clearActivities() {
        if (mActivityContainer.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Activity> entry : mActivityContainer.entrySet()) {
            entry.getValue().finish();
        }
        mActivityContainer.clear();
        mActivityContainer = null;
    }

    public void clearActivitiesExceptLogin() {
        if (mActivityContainer.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Activity> entry : mActivityContainer.entrySet()) {
            if (entry.getKey().equals(LoginActivity.class.getName())){
                continue;
            }
            // The entry is removed before finish; ConcurrentHashMap allows removal during this
            // iteration. The LoginActivity entry stays.
            mActivityContainer.remove(entry.getValue().getClass().getName());
            entry.getValue().finish();
        }
    }

    /**
     * Finishes the tracked instance of that class and removes its entry from the map.
     */
    public void finishActivity(Class cls) {
        Activity activity = mActivityContainer.remove(cls.getName());
        if (activity != null) {
            activity.finish();
        }
    }

    public Activity getActivity(Class cls) {
        return mActivityContainer.get(cls.getName());
    }

    /**
     * 关闭所有Activity
     */
    public void exitApp() {
        clearActivities();
        instance = null;
    }
}
