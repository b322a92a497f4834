/*
 * Stand-in for android-preloader (com.billy.android:pre-loader, not served by any registry):
 * preLoad runs the loader(s) on a background thread at once and returns a task id;
 * listeners registered before or after the load finishes get the data on the main thread.
 */
package com.billy.android.preloader;

import android.os.Handler;
import android.os.Looper;

import com.billy.android.preloader.interfaces.DataListener;
import com.billy.android.preloader.interfaces.DataLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.billy.android.preloader.interfaces.GroupedDataLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tasks stay in the static map from the moment preLoad returns until destroy, and each loader gets
 * its own Slot; a Slot guards done, data and its waiting list with its own lock, then posts
 * deliveries outside that lock, so a listener added after completion is answered with the stored
 * result.
 */
public final class PreLoader {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, Task> TASKS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private PreLoader() {
    }

    public static boolean exists(int id) {
        return TASKS.containsKey(id);
    }

    public static boolean destroy(int id) {
        return TASKS.remove(id) != null;
    }

    public static <E> int preLoad(DataLoader<E> loader) {
        Task task = new Task();
        task.slots.put(null, new Slot());
        return start(task, new DataLoader<?>[]{loader}, new String[]{null});
    }

    public static int preLoad(GroupedDataLoader<?>... loaders) {
        Task task = new Task();
        String[] keys = new String[loaders.length];
        for (int i = 0; i < loaders.length; i++) {
            keys[i] = loaders[i].keyInGroup();
            task.slots.put(keys[i], new Slot());
        }
        return start(task, loaders, keys);
    }

    public static <T> boolean listenData(int id, DataListener<T> listener) {
        Task task = TASKS.get(id);
        if (task == null) {
            return false;
        }
        Slot slot = task.slots.get(null);
        // A plain listener on a grouped task with exactly one loader falls back to that loader's
        // slot; with two or more loaders it gets false.
        if (slot == null && task.slots.size() == 1) {
            slot = task.slots.values().iterator().next();
        }
        if (slot == null) {
            return false;
        }
        slot.listen(id, task, listener);
        return true;
    }

    public static boolean listenData(int id, GroupedDataListener<?>... listeners) {
        Task task = TASKS.get(id);
        if (task == null) {
            return false;
        }
        boolean any = false;
        for (GroupedDataListener<?> listener : listeners) {
            Slot slot = task.slots.get(listener.keyInGroup());
            if (slot != null) {
                slot.listen(id, task, listener);
                any = true;
            }
        }
        return any;
    }

    private static int start(final Task task, DataLoader<?>[] loaders, String[] keys) {
        final int id = NEXT_ID.getAndIncrement();
        TASKS.put(id, task);
        for (int i = 0; i < loaders.length; i++) {
            final DataLoader<?> loader = loaders[i];
            final Slot slot = task.slots.get(keys[i]);
            POOL.execute(new Runnable() {
                @Override
                public void run() {
                    slot.complete(id, task, loader.loadData());
                }
            });
        }
        return id;
    }

    /** Posts one delivery to the main thread; skipped if the task was destroyed meanwhile. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(final int id, final Task task, final DataListener listener,
                                final Object data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TASKS.get(id) == task) {
                    listener.onDataArrived(data);
                }
            }
        });
    }

    private static final class Task {
        final Map<String, Slot> slots = new LinkedHashMap<>();
    }

    /** The result of one loader and the listeners waiting for it. */
    private static final class Slot {
        private boolean done;
        private Object data;
        private final List<DataListener<?>> waiting = new ArrayList<>();

        void listen(int id, Task task, DataListener<?> listener) {
            Object result;
            synchronized (this) {
                if (!done) {
                    waiting.add(listener);
                    return;
                }
                result = data;
            }
            deliver(id, task, listener, result);
        }

        void complete(int id, Task task, Object result) {
            List<DataListener<?>> listeners;
            synchronized (this) {
                done = true;
                data = result;
                listeners = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (DataListener<?> listener : listeners) {
                deliver(id, task, listener, result);
            }
        }
    }
}
