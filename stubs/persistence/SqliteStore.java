// Stands in for the data-transport runtime's event store interface (EventStore) under a made-up name; the SQLite store (store.EventStore) implements it.
package persistence;

public interface SqliteStore {
}
