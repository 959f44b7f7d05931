// Stands in for the data-transport runtime's storage metrics (StorageMetrics) under a made-up name: bytes used and the most allowed.
package metrics;

public final class StorageStats {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public StorageStats(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
