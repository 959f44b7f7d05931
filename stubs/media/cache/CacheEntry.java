// Stands in for the image loader's strong memory cache value (coil's RealStrongMemoryCache.InternalValue) under a made-up name: the bitmap, its metadata and its size.
package media.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class CacheEntry {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int size;

    public CacheEntry(Bitmap bitmap, Map metadata, int size) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.size = size;
    }
}
