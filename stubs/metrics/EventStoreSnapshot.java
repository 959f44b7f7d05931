// Stands in for the data-transport runtime's client metrics (ClientMetrics) under a made-up name: the time window, dropped events per log source, storage use and the app instance id.
package metrics;

import java.util.List;

public final class EventStoreSnapshot {
    public final UploadMetrics window;
    public final List<EventBatch> logSourceMetrics;
    public final StorageInfo globalMetrics;
    public final String appNamespace;

    public EventStoreSnapshot(UploadMetrics window, List<EventBatch> logSourceMetrics, StorageInfo globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
