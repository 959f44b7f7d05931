// Stands in for the data-transport runtime's client metrics builder (ClientMetrics.Builder) under a made-up name: the parts of an EventStoreSnapshot as they are read.
package snapshot;

import java.util.ArrayList;
import java.util.List;

import metrics.EventBatch;
import metrics.StorageInfo;
import metrics.UploadMetrics;

public final class EventStoreSnapshotBuilder {
    public final List<EventBatch> batches = new ArrayList<>();
    public UploadMetrics uploadMetrics;
    public StorageInfo storageInfo;
    public String instanceId;
}
