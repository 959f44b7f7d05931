// Stands in for the data-transport runtime's transport context (TransportContext) under a made-up name: the transport.TransportContext, copied at another priority.
package runtime;

import model.Priority;
import transport.TransportContext;

public class EventContext extends TransportContext {
    public EventContext(String backendName, Priority priority, byte[] extras) {
        super(backendName, priority, extras);
    }

    /** The same context at another priority. */
    public EventContext withPriority(Priority priority) {
        return new EventContext(backendName, priority, extras);
    }
}
