// Stands in for the measurement SDK's config store under a made-up name (store.CacheStore): the configs by app, and the cache of what is built from them (a ResourceLruCache of kind 1, which asks this store for missing entries).
package store;

import com.google.android.gms.internal.measurement.V0_2;
import com.google.android.gms.internal.measurement.w_2;

import collection.KeyedStore;
import media.cache.ResourceLruCache;

public final class CacheStore {
    public final KeyedStore<String, V0_2> configs = new KeyedStore<>();
    public final ResourceLruCache lruCache;

    public CacheStore() {
        this.lruCache = new ResourceLruCache(this);
    }

    /** Throws while the cache has not been set up. */
    public void ensureInitialized() {
        if (lruCache == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void removeEntry(String name) {
        lruCache.remove(name);
    }

    /** Builds the entry for a config with entries; an empty config removes it. */
    public void putEntry(String name, V0_2 config) {
        if (config.r() == 0) {
            lruCache.remove(name);
            return;
        }
        lruCache.put(name, new w_2(config.entries));
    }
}
