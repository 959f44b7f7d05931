// Stand-in for a shrunk class (C0.c_2): i0 and j0 are Room's getColumnIndex and getColumnIndexOrThrow.
package C0

import androidx.sqlite.SQLiteStatement

object c_2 {
    @JvmStatic
    fun i0(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)

    @JvmStatic
    fun j0(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)
}
