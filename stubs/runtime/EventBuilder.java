// Stands in for the data-transport runtime's stored event builder (EventInternal.Builder) under a made-up name: the transport.EventDataBuilder, adding metadata.
package runtime;

import java.util.HashMap;

import transport.EventData;

public class EventBuilder extends transport.EventDataBuilder {
    @SuppressWarnings("unchecked")
    public EventBuilder addMetadata(String name, String value) {
        // A builder with no metadata yet gets a new map here, where the library's builder throws
        // IllegalStateException.
        if (metadata == null) {
            metadata = new HashMap();
        }
        metadata.put(name, value);
        return this;
    }

    @Override
    public Event build() {
        EventData data = super.build();
        return new Event(data.transportName, data.code, data.payload, data.timestampMs, data.uptimeMs, data.metadata, data.productId, data.pseudonymousId, data.experimentIdsClear, data.experimentIdsEncrypted);
    }
}
