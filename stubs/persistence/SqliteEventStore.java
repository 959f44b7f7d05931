// Stands in for the data-transport runtime's SQLite event store (SQLiteEventStore) under a made-up name: the persistence.RefreshContinuation store with its load batch size.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import inject.ValueProvider;
import eventstore.StoreTask;
import metrics.DropReason;
import runtime.Event;
import runtime.EventContext;
import store.EventStore;
import transport.EventData;

public class SqliteEventStore extends RefreshContinuation {
    public final EventStoreConfig config;

    public SqliteEventStore(Context context, String name, EventStore.Clock clock, EventStoreConfig config, ValueProvider instanceIdProvider) {
        super(context, name, clock, config, instanceIdProvider);
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database();
    }

    public void recordDroppedEvents(long count, DropReason reason, String logSource) {
        recordDropped(count, reason, logSource);
    }

    /** The ids as an SQL list: ids 4, 7 and 9 give "(4, 7, 9)". */
    public static String inClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            // Appends each element's own string form, so the callers pass ids. The SQLite event
            // store's id-list builder takes persisted events and appends each one's id.
            clause.append(iterator.next());
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }

    /** The stored events of this context, at most limit of them, read by the built eventstore.StoreTask (kind 2); none when the context is not stored. */
    public ArrayList loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        ArrayList events = new ArrayList();
        Long contextId = findTransportContextId(database, context);
        if (contextId == null) {
            return events;
        }
        ArrayList records = new ArrayList();
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline", "product_id", "pseudonymous_id", "experiment_ids_clear_blob", "experiment_ids_encrypted_blob"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit));
        readUploadMetrics(cursor, new StoreTask(2, this, context, records));
        for (Object item : records) {
            EventRecord record = (EventRecord) item;
            EventData data = record.event;
            Event event = new Event(data.transportName, data.code, data.payload, data.timestampMs, data.uptimeMs, data.metadata, data.productId, data.pseudonymousId, data.experimentIdsClear, data.experimentIdsEncrypted);
            events.add(new PersistedEvent(record.id, context, event));
        }
        return events;
    }
}
