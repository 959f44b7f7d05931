// Stands in for the data-transport runtime's global metrics (GlobalMetrics) under a made-up name: the storage metrics.
package metrics;

public final class StorageInfo {
    public final StorageStats storageMetrics;

    public StorageInfo(StorageStats storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
