// Stands in for the data-transport runtime's persisted event (PersistedEvent) under a made-up name: the persistence.EventRecord with its context and event under their made-up names.
package persistence;

import runtime.Event;
import runtime.EventContext;

public class PersistedEvent extends EventRecord {
    public final EventContext context;
    public final Event event;

    public PersistedEvent(long id, EventContext context, Event event) {
        super(id, context, event);
        this.context = context;
        this.event = event;
    }
}
