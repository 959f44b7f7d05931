// Stands in for Room's DatabaseConfiguration under its shrunk name (z2.a_2): the real class, built
// from the shrunk constructor's arguments (the journal mode as 1 automatic, 2 truncate, 3 WAL).
package z2

import android.content.Context
import android.content.Intent
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteDriver
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * The prepackaged-database callback is always passed as null, so Room never runs one with this
 * configuration.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
    context: Context,
    name: String?,
    openHelperFactory: androidx.sqlite.db.SupportSQLiteOpenHelper.Factory?,
    migrationContainer: RoomDatabase.MigrationContainer,
    callbacks: List<Any>?,
    allowMainThreadQueries: Boolean,
    journalMode: Int,
    queryExecutor: Executor,
    transactionExecutor: Executor,
    multiInstanceInvalidationServiceIntent: Intent?,
    requireMigration: Boolean,
    allowDestructiveMigrationOnDowngrade: Boolean,
    migrationNotRequiredFrom: Set<Int>?,
    copyFromAssetPath: String?,
    copyFromFile: File?,
    copyFromInputStream: Callable<InputStream>?,
    typeConverters: List<Any>,
    autoMigrationSpecs: List<Any>,
    allowDestructiveMigrationForAllTables: Boolean,
    sqliteDriver: SQLiteDriver?,
    queryCoroutineContext: CoroutineContext?,
) : DatabaseConfiguration(
    context, name, openHelperFactory, migrationContainer, callbacks as List<RoomDatabase.Callback>?,
    allowMainThreadQueries, RoomDatabase.JournalMode.values()[journalMode - 1], queryExecutor, transactionExecutor,
    multiInstanceInvalidationServiceIntent, requireMigration, allowDestructiveMigrationOnDowngrade,
    migrationNotRequiredFrom, copyFromAssetPath, copyFromFile, copyFromInputStream, null, typeConverters,
    autoMigrationSpecs as List<androidx.room.migration.AutoMigrationSpec>, allowDestructiveMigrationForAllTables,
    sqliteDriver, queryCoroutineContext,
)
