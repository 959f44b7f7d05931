// Stands in for the image loader's strong memory cache (coil.memory.RealStrongMemoryCache) under a made-up name: a size-bounded cache (ResourceLruCache of kind 0) whose removed entries go to the sink, the weak cache.
package holder;

import media.cache.ImageSink;
import media.cache.ResourceLruCache;

public final class SinkHolder {
    public final ImageSink sink;
    public final ResourceLruCache cache;

    public SinkHolder(int maxSize, ImageSink sink) {
        this.sink = sink;
        this.cache = new ResourceLruCache(maxSize, this);
    }
}
