// Stands in for the data-transport runtime's stored event (EventInternal) under a made-up name: what the event store writes and reads; made by EventDataBuilder.
package transport;

import java.util.Map;

public class EventData {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long timestampMs;
    public final long uptimeMs;
    public final Map<String, String> metadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    protected EventData(String transportName, Integer code, EncodedPayload payload, long timestampMs, long uptimeMs, Map<String, String> metadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.metadata = metadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
