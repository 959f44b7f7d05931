/*
 * Keeps queued events, their transport contexts and per-source drop counts in one SQLite database,
 * whose tables are all created on first open at schema version 1. Every method reaches the
 * database through openDatabase. Drop counts are added with an update that falls back to an
 * insert. inTransaction and runGuarded wrap work in begin, mark-successful and end, so a throw
 * rolls the work back. tryWithCursor closes the cursor whatever the function does.
 */
package store

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import app.guard.GuardException
import app.store.GuardedStore
import metrics.DropReason
import persistence.SqliteStore
import sync.GuardedBlock
import sync.Uploader

/** Events waiting to be sent, their transport contexts and the counts of events dropped, in SQLite. */
open class EventStore(context: Context, name: String?, val clock: Clock, val config: Config) : GuardedStore, SqliteStore, Uploader {
    fun interface Clock {
        fun now(): Long
    }

    /** [eventCleanUpAge]: how old (ms) a stored event may grow before it is dropped. */
    class Config(val eventCleanUpAge: Long)

    /**
     * With version 1 and an empty onUpgrade, onCreate builds the tables only for a new file; an
     * existing file keeps the tables it already has.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras BLOB, next_request_ms INTEGER NOT NULL DEFAULT 0)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL DEFAULT 0, payload_encoding TEXT, payload BLOB, code INTEGER, num_attempts INTEGER NOT NULL DEFAULT 0, inline BOOLEAN NOT NULL DEFAULT 1, product_id INTEGER, pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)")
            db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))")
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
            // The primary key allows one row per source and reason, which lets
            // recordLogEventDropped update before it inserts.
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            // lastMetricsUploadMs reads this single seeded row, so the last upload time is 0 until
            // something changes it.
            db.execSQL("INSERT INTO global_log_event_state VALUES (0)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * getWritableDatabase creates the file and runs onCreate on first use, and it can throw
     * SQLiteException; only runGuarded converts that exception.
     */
    fun openDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Adds [count] to the dropped events of [source] for [reason]. */
    fun recordLogEventDropped(count: Int, reason: DropReason, source: String) {
        // The reason number is bound as text, but SQLite applies the INTEGER column's affinity to
        // it, so it still matches the stored integer.
        val args = arrayOf(source, reason.number.toString())
        val db = openDatabase()
        val updated = db.compileStatement(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?"
        ).apply { bindLong(1, count.toLong()); bindString(2, args[0]); bindString(3, args[1]) }.executeUpdateDelete()
        // No row matched: the first drop of reason 1 for source a inserts (a, 1, count), and a
        // later call adds to that row.
        if (updated == 0) {
            db.insert("log_event_dropped", null, ContentValues().apply {
                put("log_source", source)
                put("reason", reason.number)
                put("events_dropped_count", count)
            })
        }
    }

    /**
     * An empty table gives 0. The cursor is closed before the result is cast to Long.
     */
    fun lastMetricsUploadMs(): Long = tryWithCursor(
        openDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf())
    ) { if (it.moveToNext()) it.getLong(0) else 0L } as Long

    /** Runs [function] on the database in one transaction and returns its result. */
    fun inTransaction(function: StoreFunction<in SQLiteDatabase, out Any?>): Any? {
        val db = openDatabase()
        db.beginTransaction()
        try {
            val result = function.apply(db)
            // The transaction is marked successful only after function returns. If function
            // throws, endTransaction rolls everything back and the exception propagates.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    override fun <T> runGuarded(block: GuardedBlock<T>): T {
        val db = try {
            openDatabase()
        } catch (e: SQLiteException) {
            // Only the opening is wrapped: an SQLiteException from block itself propagates
            // unchanged, and the transaction is rolled back.
            throw GuardException("Error opening the event store", e)
        }
        db.beginTransaction()
        try {
            val result = block.execute()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** Applies [function] to the cursor and closes it. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: StoreFunction<in Cursor, out Any?>): Any? =
            cursor.use { function.apply(it) }
    }
}
