/*
 * Holds the executor, event store, transport, SQLite store and uploader given to the constructor
 * in public final fields, so task code such as StoreTask can reach all of them through one object.
 */
package eventstore;

import transport.EventLog;

import backend.EventStore;

import dispatch.Transport;

import persistence.SqliteStore;

import sync.Uploader;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventStoreComponents
implements EventStoreApi {
    /**
     * Named after EventLog rather than this class, so messages go to that class's logger.
     */
    public static final Logger LOGGER = Logger.getLogger(EventLog.class.getName());
    public final Executor executor;
    public final EventStore eventStore;
    public final Transport transportContext;
    public final SqliteStore sqliteStore;
    public final Uploader uploader;

    public EventStoreComponents(Executor executor, EventStore eventStore, Transport transport, SqliteStore sqliteStore, Uploader uploader) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.transportContext = transport;
        this.sqliteStore = sqliteStore;
        this.uploader = uploader;
    }
}
