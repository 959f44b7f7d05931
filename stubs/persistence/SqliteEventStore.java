// Stands in for the data-transport runtime's SQLite event store (SQLiteEventStore) under a made-up name: the persistence.RefreshContinuation store with its load batch size.
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import inject.ValueProvider;
import metrics.DropReason;
import runtime.EventContext;
import store.EventStore;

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
            clause.append(iterator.next());
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }

    /** The stored events of this context, at most limit of them; not in this build and reached by no caller in it. */
    public ArrayList loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        throw new UnsupportedOperationException("SqliteEventStore.loadEvents is not in this build");
    }
}
