/*
 * Process-wide registry that maps an owner object, the Context given to BaseApi callbacks, to the
 * Subscriptions started for it, so all of one owner's requests can be cancelled at once. add
 * appends to the owner's list, creating it on first use. cancel cancels each subscription and
 * drops the key. isCancel reports whether the key is absent. cancelAll runs cancel for every owner
 * and then clears the map. Owners are compared by equals/hashCode and stay strongly referenced
 * until cancelled.
 */
package com.quatatix.carrier.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.reactivestreams.Subscription;

public class RxApiManager {

    /**
     * Created lazily in getInstance with double-checked locking.
     */
    private static RxApiManager sInstance = null;


    /**
     * Scratch reference that add and cancel point at the current owner's list; the real storage is
     * mMap.
     */
    private List<Subscription> list = new ArrayList<>();

    /**
     * A ConcurrentHashMap lets cancelAll remove keys while iterating them.
     */
    private Map<Object, List<Subscription>> mMap  = new ConcurrentHashMap<>();

    public static RxApiManager getInstance(){
        if (sInstance==null) {
            synchronized (RxApiManager.class) {
                if (sInstance==null) {
                    sInstance = new RxApiManager();
                }
            }
        }
        return sInstance;
    }

    private RxApiManager() {
    }

    /**
     * On the first call for an owner a new list is stored; later calls append to the same list, so
     * one owner can hold many subscriptions.
     */
    public void add(Object object, Subscription api) {
        if (mMap.get(object) == null) {
            mMap.put(object, list= new ArrayList<Subscription>());
        } else {
            list = mMap.get(object);
        }

        list.add(api);
        Log.e(object.toString(),"添加:"+String.valueOf(api.hashCode()));
    }

    /**
     * 单个页面中移除
     *
     * @param object
     */
    private void remove(Object object) {
        if (mMap.get(object) == null) {
            return;
        }
        if (!mMap.isEmpty()){
            mMap.remove(object);
        }
    }

    /**
     * 移除所有
     *
     */
    private void removeAll() {
        if (!mMap.isEmpty()) {
            mMap.clear();
        }
    }

    /**
     * 停止单个页面中的所有请求
     *
     */
    public void cancel(Object object) {
        if (mMap.isEmpty()) {
            return;
        }
        if (mMap.get(object) == null) {
            return;
        }
        list = mMap.get(object);

        if (list != null && !list.isEmpty()) {
            for (Subscription subscription : list) {
                subscription.cancel();
                Log.e(object.toString(),"取消:"+String.valueOf(subscription.hashCode()));
            }
            // The key is dropped only when its list was non-empty.
            remove(object);
        }
    }

    /**
     * 判断单个页面中的请求是否已取消
     *
     */
    public boolean isCancel(Object object) {
        // Returns true when the owner has no entry, for example before any add or after
        // cancel(owner).
        return !mMap.containsKey(object);
    }

    /**
     * 停止所有请求
     *
     */
    public void cancelAll() {
        if (mMap.isEmpty()) {
            return;
        }
        Iterator iterator = mMap.keySet().iterator();
        while (iterator.hasNext()){
            cancel(iterator.next());
        }
        // Clears any keys that cancel left behind, such as owners whose lists were empty.
        removeAll();
    }

}
