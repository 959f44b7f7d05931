// Stands in for androidx.sqlite's SQLiteDriver under its shrunk name (H2.b_2): g is open.
package H2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

interface b_2 : SQLiteDriver {
    fun g(fileName: String): a_2

    override fun open(fileName: String): SQLiteConnection = g(fileName)
}
