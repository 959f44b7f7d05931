// Stands in for the data-transport runtime's job scheduler (JobInfoScheduler) under a made-up name: made with the context, the event store and the scheduler config.
package dispatch;

import android.content.Context;

import persistence.SqliteStore;

public final class Transport {
    public final Context context;
    public final SqliteStore store;
    public final SchedulerConfig config;

    public Transport(Context context, SqliteStore store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
