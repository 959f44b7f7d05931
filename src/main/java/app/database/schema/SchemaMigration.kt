/*
 * Runs one migration step that adds a displayOrder column to one table, picked by kind.
 */
package app.database.schema

import android.support.v4.media.session.SqlExecutor
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * The schema's automatic migrations: version 2 added publication.displayOrder and version 3
 * season.displayOrder, the two columns that the schema declares with DEFAULT 0.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, private val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Only kind 0 selects publication; every other value selects season.
        val table = if (kind == 0) "publication" else "season"
        // DEFAULT 0 lets NOT NULL hold for rows that already exist.
        SqlExecutor.execSql(connection, "ALTER TABLE `$table` ADD COLUMN `displayOrder` INTEGER NOT NULL DEFAULT 0")
    }
}
