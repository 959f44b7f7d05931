// Stand-in for Room's TableInfo.read under a made-up name: reads a table's schema through the real Room.
package db.introspect

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object TableSchemaReader {
    fun read(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)
}
