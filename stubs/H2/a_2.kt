// Stand-in for androidx.sqlite's SQLiteConnection under its shrunk name: c(sql) is prepare. Instances
// are views of a real connection (see of), so they pass wherever the real connection goes.
package H2

import androidx.sqlite.SQLiteConnection

interface a_2 : SQLiteConnection {
    fun c(sql: String): c_2

    companion object {
        @JvmStatic
        fun of(connection: SQLiteConnection): a_2 = connection as? a_2 ?: object : a_2, SQLiteConnection by connection {
            override fun c(sql: String): c_2 = c_2.of(connection.prepare(sql))
        }
    }
}
