// Stands in for the data-transport runtime's SQLite event store (SQLiteEventStore) under a made-up name: the store.EventStore database, with its size limits, clock and app instance id.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;

import inject.ValueProvider;
import metrics.DropReason;
import model.Encoding;
import priorities.PriorityMapper;
import store.EventStore;
import transport.TransportContext;

public class RefreshContinuation extends EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final EventStore.Clock clock;
    public final DatabaseLimits limits;
    public final ValueProvider instanceIdProvider;

    public RefreshContinuation(Context context, String name, EventStore.Clock clock, DatabaseLimits limits, ValueProvider instanceIdProvider) {
        super(context, name, clock, new EventStore.Config(limits.eventCleanUpAge));
        this.clock = clock;
        this.limits = limits;
        this.instanceIdProvider = instanceIdProvider;
    }

    public SQLiteDatabase database() {
        return openDatabase();
    }

    /** Runs [function] on the database in one transaction and returns its result. */
    public Object runInTransaction(RowHandler function) {
        return inTransaction(function);
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
        recordLogEventDropped((int) count, reason, logSource);
    }

    /** The row id of the stored transport context with these name, priority and extras, or null. */
    public static Long findTransportContextId(SQLiteDatabase database, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.backendName);
        args.add(String.valueOf(PriorityMapper.toValue(transportContext.priority)));
        if (transportContext.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.extras, 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Applies [reader] to the cursor and closes it. */
    public static Object readUploadMetrics(Cursor cursor, RowHandler reader) {
        return tryWithCursor(cursor, reader);
    }
}
