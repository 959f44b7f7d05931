// Stands in for a size-bounded LRU cache under a made-up name: the real android.util.LruCache, keyed and valued by Object.
package collection;

public class SizeBoundedCache extends android.util.LruCache<Object, Object> {
    public SizeBoundedCache(int maxSize) {
        super(maxSize);
    }
}
