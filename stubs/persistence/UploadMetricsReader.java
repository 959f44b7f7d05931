// Stands in for the data-transport runtime's reader of the last metrics upload (a SQLiteEventStore lambda) under a made-up name: the window from that upload until now.
package persistence;

import android.database.Cursor;

import metrics.UploadMetrics;

public final class UploadMetricsReader implements RowHandler {
    private final long now;

    public UploadMetricsReader(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        cursor.moveToNext();
        return new UploadMetrics(cursor.getLong(0), now);
    }
}
