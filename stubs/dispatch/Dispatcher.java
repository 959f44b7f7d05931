// Stands in for the data-transport runtime's work initializer (WorkInitializer) under a made-up name: made with the executor, the event store, the job scheduler and the guard,
// and keeps none of them (the stored contexts are scheduled at start by app.dispatch.StartupScheduler).
package dispatch;

import java.util.concurrent.Executor;

import persistence.SqliteStore;
import sync.Uploader;

public final class Dispatcher {
    public Dispatcher(Executor executor, SqliteStore store, Transport scheduler, Uploader guard) {
    }
}
