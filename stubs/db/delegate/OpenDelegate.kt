// Stand-in for Room's RoomOpenDelegate under a made-up name: a RoomOpenDelegate whose callbacks take
// the project's SqlConnection, a view of the connection Room hands over.
package db.delegate

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import db.sqlite.SqlConnection
import db.sqlite.SqlConnectionAdapter
import db.validation.ValidationResult

/**
 * Takes the identity hash before the version, unlike Room's RoomOpenDelegate(version,
 * identityHash, legacyIdentityHash), and passes them on to Room in Room's order.
 */
abstract class OpenDelegate(identityHash: String, version: Int, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    abstract fun createAllTables(connection: SqlConnection)
    abstract fun dropAllTables(connection: SqlConnection)
    abstract fun onCreate(connection: SqlConnection)
    abstract fun onOpen(connection: SqlConnection)
    abstract fun onPreMigrate(connection: SqlConnection)
    abstract fun onPostMigrate(connection: SqlConnection)
    abstract fun onValidateSchema(connection: SqlConnection): ValidationResult

    final override fun createAllTables(connection: SQLiteConnection) = createAllTables(SqlConnectionAdapter.of(connection))
    final override fun dropAllTables(connection: SQLiteConnection) = dropAllTables(SqlConnectionAdapter.of(connection))
    final override fun onCreate(connection: SQLiteConnection) = onCreate(SqlConnectionAdapter.of(connection))
    final override fun onOpen(connection: SQLiteConnection) = onOpen(SqlConnectionAdapter.of(connection))
    final override fun onPreMigrate(connection: SQLiteConnection) = onPreMigrate(SqlConnectionAdapter.of(connection))
    final override fun onPostMigrate(connection: SQLiteConnection) = onPostMigrate(SqlConnectionAdapter.of(connection))
    final override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        onValidateSchema(SqlConnectionAdapter.of(connection))
}
