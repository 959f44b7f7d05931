/*
 * Size-bounded cache with two behaviours, chosen by the constructor and kept in kind. Kind 0
 * weighs each CacheEntry by its own size and forwards removed entries to the ImageSink of its
 * SinkHolder. Kind 1 is built with size 20 and fills a missing name by syncing that entry in a
 * CacheStore, then returning the value from the store's own cache snapshot. Each override falls
 * back to SizeBoundedCache for the other kind.
 */
package media.cache;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.V0_2;
import com.google.android.gms.internal.measurement.w_2;

import store.CacheStore;

import collection.KeyedStore;
import collection.SizeBoundedCache;

import holder.SinkHolder;

import app.font.Preconditions;

public final class ResourceLruCache extends SizeBoundedCache {
    public final int kind;
    public final Object owner;

    // Kind 0: reports removed entries to the image sink of the holder
    public ResourceLruCache(int size, SinkHolder holder) {
        super(size);
        this.kind = 0;
        this.owner = holder;
    }

    // Kind 1: creates missing entries from the cache store
    public ResourceLruCache(CacheStore cacheStore) {
        super(20);
        this.kind = 1;
        this.owner = cacheStore;
    }

    /**
     * Returns null for an empty name, and also when the store has no config for the name or that
     * config's r() value is 0.
     */
    public Object create(Object resourceKey) {
        if (kind != 1) {
            return super.create(resourceKey);
        }

        String resourceName = (String) resourceKey;
        Preconditions.checkNotEmpty(resourceName);
        CacheStore cacheStore = (CacheStore) owner;
        // The store must be initialized before its configs map is read.
        cacheStore.ensureInitialized();

        Preconditions.checkNotEmpty(resourceName);
        if (!TextUtils.isEmpty(resourceName)) {
            KeyedStore configs = cacheStore.configs;
            V0_2 config = (V0_2) configs.get(resourceName);
            if (config != null && config.r() != 0) {
                // Removes the store entry when the map lacks the key or maps it to null; otherwise
                // it writes the config into the store, so the snapshot read next reflects it.
                if (!configs.containsKey(resourceName) || configs.get(resourceName) == null) {
                    cacheStore.removeEntry(resourceName);
                } else {
                    cacheStore.putEntry(resourceName, (V0_2) configs.get(resourceName));
                }
                return (w_2) cacheStore.lruCache.snapshot().get(resourceName);
            }
        }
        return null;
    }

    public void entryRemoved(boolean evicted, Object key, Object oldEntry, Object newEntry) {
        if (kind != 0) {
            super.entryRemoved(evicted, key, oldEntry, newEntry);
            return;
        }

        // The entry's size goes into the int argument of onLoadedWithFlags, while the evicted flag
        // and the new value are not forwarded.
        CacheEntry entry = (CacheEntry) oldEntry;
        ((ImageSink) ((SinkHolder) owner).sink).onLoadedWithFlags((ImageKey) key, entry.bitmap, entry.metadata, entry.size);
    }

    public int sizeOf(Object key, Object value) {
        if (kind == 0) {
            // The weight is the entry's own size, not a count of one per entry.
            return ((CacheEntry) value).size;
        }
        return super.sizeOf(key, value);
    }
}
