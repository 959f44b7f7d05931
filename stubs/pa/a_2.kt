// Stand-in for a shrunk class (pa.a_2): Q is Room's performSuspending, block first, handing the
// block the connection as the shrunk H2.a_2; e is Compose's FontFamily of one font; V is
// kotlin.math's roundToInt.
package pa

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

object a_2 {
    @JvmStatic
    suspend fun Q(block: (Any?) -> Any?, database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        performSuspending(database, isReadOnly, inTransaction) { block(H2.a_2.of(it)) }

    /** Compose's FontFamily of one font. */
    @JvmStatic
    fun e(font: androidx.compose.ui.text.font.Font): androidx.compose.ui.text.font.FontFamily = androidx.compose.ui.text.font.FontFamily(font)

    @JvmStatic
    fun V(value: Float): Int = Math.round(value)
}
