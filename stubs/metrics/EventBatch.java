// Stands in for the data-transport runtime's per-log-source metrics (LogSourceMetrics) under a made-up name: a log source's dropped-event counts.
package metrics;

import java.util.List;

public final class EventBatch {
    /** The value a new builder's fields start at. */
    public static final int DEFAULT_VALUE = 0;

    public final String logSource;
    public final List<DroppedEvent> droppedEvents;

    public EventBatch(String logSource, List<DroppedEvent> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
