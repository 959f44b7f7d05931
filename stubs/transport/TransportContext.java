// Stands in for the data-transport runtime's transport context (TransportContext) under a made-up name: where events go (backend name, priority, extras).
package transport;

import model.Priority;

public class TransportContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public TransportContext(String backendName, Priority priority, byte[] extras) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
