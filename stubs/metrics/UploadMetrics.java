// Stands in for the data-transport runtime's metrics time window (TimeWindow) under a made-up name: from the last metrics upload until now.
package metrics;

public final class UploadMetrics {
    public final long startMs;
    public final long endMs;

    public UploadMetrics(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
