/*
 * Associates objects with an activity, at most one per class, without keeping either alive. The
 * activity keys are held weakly by the WeakHashMap, and every cached object sits behind a
 * WeakReference. get returns null once an object has been collected and removes that entry, and
 * remove drops all objects of an activity at once.
 */
package com.pspdfkit.internal.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cache that role is to bind some activity lifecycle specific objects with Activity itself
 * Cache automatically cleans up itself when Activity is no longer in memory and returns null
 */
public class ActivityObjectCache {
    private final WeakHashMap<Activity, Map<Class, WeakReference<Object>>> cacheByActivity;

    public ActivityObjectCache() {
        this.cacheByActivity = new WeakHashMap<Activity, Map<Class, WeakReference<Object>>>(2);
    }

    public <T> void put(@NonNull Activity activity, @NonNull T data, @NonNull Class<T> clazz) {
        // The per-activity map is created lazily on the first put for that activity.
        Map<Class, WeakReference<Object>> cache = cacheByActivity.get(activity);
        if (cache == null) {
            cache = new HashMap<>();
            cacheByActivity.put(activity, cache);
        }

        // Putting a second object under the same class replaces the first.
        cache.put(clazz, new WeakReference<>(data));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Activity activity, @NonNull Class<T> clazz) {
        Map<Class, WeakReference<Object>> cache = cacheByActivity.get(activity);
        if (cache == null) {
            return null;
        }
        final WeakReference<Object> reference = cache.get(clazz);
        if (reference == null) {
            return null;
        }
        // A cleared reference is removed right away so the per-activity map does not collect dead
        // entries.
        final Object object = reference.get();
        if (object == null) {
            cache.remove(clazz);
        }
        return object != null ? (T) object : null;
    }

    public void remove(@NonNull Activity activity) {
        cacheByActivity.remove(activity);
    }
}
