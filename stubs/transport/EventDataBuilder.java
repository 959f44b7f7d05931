// Stands in for the data-transport runtime's event builder (EventInternal.Builder) under a made-up name: build fails while a required field is unset.
package transport;

import java.util.Map;

public class EventDataBuilder {
    /**
     * Fields are set directly, so a null required value surfaces only when build runs; the
     * library's generated builder setters throw NullPointerException at once instead.
     */
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public Long timestampMs;
    public Long uptimeMs;
    public Map metadata;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;

    @SuppressWarnings("unchecked")
    public EventData build() {
        String missing = "";
        if (transportName == null) {
            missing += " transportName";
        }
        if (payload == null) {
            missing += " encodedPayload";
        }
        if (timestampMs == null) {
            missing += " eventMillis";
        }
        if (uptimeMs == null) {
            missing += " uptimeMillis";
        }
        if (metadata == null) {
            missing += " autoMetadata";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new EventData(transportName, code, payload, timestampMs, uptimeMs, metadata, productId, pseudonymousId, experimentIdsClear, experimentIdsEncrypted);
    }
}
