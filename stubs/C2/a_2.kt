// Stands in for Room's SupportSQLiteConnection (shrunk C2.a_2): a connection over an open support database.
package C2

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

class a_2(db: SupportSQLiteDatabase) : H2.a_2, SQLiteConnection by SupportSQLiteConnection(db) {
    override fun c(sql: String): H2.c_2 = H2.c_2.of(prepare(sql))
}
