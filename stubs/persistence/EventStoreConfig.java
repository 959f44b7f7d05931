// Stands in for the data-transport runtime's event store config (EventStoreConfig) under a made-up name: the persistence.DatabaseLimits and how many events one load takes.
package persistence;

public class EventStoreConfig extends DatabaseLimits {
    public final int loadBatchSize;

    public EventStoreConfig(long maxStorageBytes, int loadBatchSize, int maxPayloadBytes, long eventCleanUpAge) {
        super(maxStorageBytes, maxPayloadBytes, eventCleanUpAge);
        this.loadBatchSize = loadBatchSize;
    }
}
