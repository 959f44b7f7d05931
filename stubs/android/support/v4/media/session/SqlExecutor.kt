// Stand-in for androidx.sqlite's execSQL under a made-up name: runs one statement through the real library.
package android.support.v4.media.session

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object SqlExecutor {
    @JvmStatic
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
