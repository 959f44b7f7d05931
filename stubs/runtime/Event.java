// Stands in for the data-transport runtime's stored event (EventInternal) under a made-up name: the transport.EventData, turned back into its builder.
package runtime;

import java.util.HashMap;
import java.util.Map;

import transport.EncodedPayload;
import transport.EventData;

public class Event extends EventData {
    public Event(String transportName, Integer code, EncodedPayload payload, long timestampMs, long uptimeMs, Map<String, String> metadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        super(transportName, code, payload, timestampMs, uptimeMs, metadata, productId, pseudonymousId, experimentIdsClear, experimentIdsEncrypted);
    }

    /** A builder holding this event's values. */
    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.transportName = transportName;
        builder.code = code;
        builder.payload = payload;
        builder.timestampMs = timestampMs;
        builder.uptimeMs = uptimeMs;
        builder.metadata = new HashMap<>(metadata);
        builder.productId = productId;
        builder.pseudonymousId = pseudonymousId;
        builder.experimentIdsClear = experimentIdsClear;
        builder.experimentIdsEncrypted = experimentIdsEncrypted;
        return builder;
    }
}
