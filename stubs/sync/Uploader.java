// Stands in for the data-transport runtime's synchronization guard (SynchronizationGuard) under a made-up name: runs a block alone; the SQLite store (store.EventStore) is one.
package sync;

import app.store.GuardedStore;

public interface Uploader extends GuardedStore {
}
