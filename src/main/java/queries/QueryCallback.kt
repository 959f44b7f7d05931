/*
 * Groups the rows of the dropped-events query by log source, then hands the grouped map to the
 * builder together with the store's last upload time.
 */
package queries

import builders.ResultBuilder
import metrics.DropReason
import store.EventStore
import store.StoreFunction
import android.database.Cursor

/**
 * Reads the rows of a store query. Kind 3: rows of (log source, reason, count) go into [map] per
 * source, then the builder makes the client metrics, with the last upload time read from [store].
 */
class QueryCallback(
    @JvmField val kind: Int,
    @JvmField val store: EventStore,
    @JvmField val map: HashMap<Any?, Any?>,
    @JvmField val builder: ResultBuilder,
) : StoreFunction<Cursor, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Cursor): Any? {
        while (input.moveToNext()) {
            val source = input.getString(0)
            val counts = map.getOrPut(source) { ArrayList<Pair<DropReason, Long>>() } as ArrayList<Pair<DropReason, Long>>
            // Column 1 is the reason number and column 2 the count: rows (a, 1, 5) and (a, 2, 3)
            // give a → [(reason 1, 5), (reason 2, 3)].
            counts.add(DropReason.of(input.getInt(1)) to input.getLong(2))
        }
        builder.lastUploadMs = store.lastMetricsUploadMs()
        return builder.build(map)
    }
}
