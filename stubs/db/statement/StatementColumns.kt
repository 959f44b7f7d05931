// Stand-in for Room's statement column lookups (getColumnIndex, getColumnIndexOrThrow) under a made-up name.
package db.statement

import androidx.sqlite.SQLiteStatement

fun getColumnIndex(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)

fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
    androidx.room.util.getColumnIndexOrThrow(statement, name)
