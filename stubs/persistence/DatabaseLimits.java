// Stands in for the data-transport runtime's event store config (EventStoreConfig) under a made-up name: the most bytes the database may take, the largest payload kept in its event row, and how old an event may grow.
package persistence;

public class DatabaseLimits {
    public static final DatabaseLimits DEFAULT = new DatabaseLimits(10L * 1024 * 1024, 80 * 1024, 7L * 24 * 60 * 60 * 1000);

    public final long maxStorageBytes;
    public final int maxPayloadBytes;
    public final long eventCleanUpAge;

    public DatabaseLimits(long maxStorageBytes, int maxPayloadBytes, long eventCleanUpAge) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxPayloadBytes = maxPayloadBytes;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
