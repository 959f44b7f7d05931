// Stands in for the data-transport runtime's dropped-event count (LogEventDropped) under a made-up name: how many events were dropped for one reason.
package metrics;

public final class DroppedEvent {
    public final long eventsDroppedCount;
    public final DropReason reason;

    public DroppedEvent(long eventsDroppedCount, DropReason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
