/*
 * Builds one of two objects on each get call, chosen by the mode the constructor set. Mode 0
 * creates a Transport from a Context, a SqliteStore and a SchedulerConfig. Mode 1 creates a
 * Dispatcher from an Executor, a SqliteStore, a Transport and an Uploader. The four provider
 * fields are reused by position, so what each one yields depends on mode rather than on its field
 * name.
 */
package eventstore;

import transport.SystemClock;

import persistence.SqliteStore;

import sync.Uploader;

import android.content.Context;

import dispatch.Dispatcher;
import dispatch.SchedulerConfig;
import dispatch.Transport;
import app.timing.Clock;
import app.timing.ClockSources;

import inject.ValueProvider;

import java.util.concurrent.Executor;

public final class EventStoreFactory
implements ValueProvider {
    /**
     * Fixed per constructor: 0 from the three-argument form and 1 from the four-argument form. get
     * treats any value other than 0 like 1.
     */
    public final int mode;
    public final ValueProvider clockProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider uploaderProvider;

    public EventStoreFactory(ValueProvider contextProvider, ValueProvider clockProvider, EventStoreFactory executorProvider, ValueProvider uploaderProvider) {
        this.mode = 1;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 0:
                // Every provider is queried on each call, so each get returns a new object built
                // from whatever the providers return at that moment.
                Context context = (Context) this.contextProvider.get();
                SqliteStore store = (SqliteStore) this.clockProvider.get();
                SchedulerConfig config = (SchedulerConfig) this.executorProvider.get();
                Clock clock = (Clock) this.uploaderProvider.get();
                return new Transport(context, store, config);
            default:
                Executor executor = (Executor) this.contextProvider.get();
                SqliteStore sqliteStore = (SqliteStore) this.clockProvider.get();
                Transport transport = (Transport) this.executorProvider.get();
                Uploader uploader = (Uploader) this.uploaderProvider.get();
                return new Dispatcher(executor, sqliteStore, transport, uploader);
        }
    }

    /**
     * The fourth slot is filled with ClockSources.systemClock instead of a provider supplied by
     * the caller.
     */
    public EventStoreFactory(BookmarkHost host, ValueProvider clockProvider, BookmarkHost host2) {
        this.mode = 0;
        SystemClock systemClock = ClockSources.systemClock;
        this.contextProvider = host;
        this.clockProvider = clockProvider;
        this.executorProvider = host2;
        this.uploaderProvider = systemClock;
    }
}
