// Stands in for the data-transport runtime's persisted event (PersistedEvent) under a made-up name: a stored event's row id, transport context and event.
package persistence;

import transport.EventData;
import transport.TransportContext;

public class EventRecord {
    public final long id;
    public final TransportContext transportContext;
    public final EventData event;

    public EventRecord(long id, TransportContext transportContext, EventData event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
