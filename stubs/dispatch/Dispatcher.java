// Stands in for the data-transport runtime's work initializer (WorkInitializer) under a made-up name: made with the executor, the event store, the job scheduler and the guard.
package dispatch;

import java.util.concurrent.Executor;

import persistence.SqliteStore;
import sync.Uploader;

public final class Dispatcher {
    public final Executor executor;
    public final SqliteStore store;
    public final Transport scheduler;
    public final Uploader guard;

    public Dispatcher(Executor executor, SqliteStore store, Transport scheduler, Uploader guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
