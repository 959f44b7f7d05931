/*
 * Reads every distinct transport context into a list of EventContext when the store applies it to
 * a database.
 */
package transport

import android.database.sqlite.SQLiteDatabase
import store.StoreFunction

/** A read the event store runs in a transaction. Kind 3: every stored transport context. */
class DatabaseFunction(@JvmField val kind: Int) : StoreFunction<SQLiteDatabase, Any?> {
    override fun apply(input: SQLiteDatabase): Any? {
        val contexts = ArrayList<EventContext>()
        // DISTINCT drops repeated rows, an empty table returns an empty list, and use closes the
        // cursor even if reading throws.
        input.rawQuery("SELECT distinct backend_name, priority, extras FROM transport_contexts", arrayOf()).use {
            while (it.moveToNext()) {
                contexts.add(EventContext(it.getString(0), it.getInt(1), it.getBlob(2)))
            }
        }
        return contexts
    }
}
