// Stand-in for a shrunk class (pa.a_2): Q is Room's performSuspending, block first, handing the
// block the connection as the shrunk H2.a_2; e is Compose's FontFamily of one font; V is
// kotlin.math's roundToInt; f is material's CircularProgressIndicator (a null modifier and colour 0 take the defaults).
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

    /**
     * Math.round gives 0 for NaN, while kotlin.math's roundToInt throws IllegalArgumentException;
     * all other values round the same.
     */
    @JvmStatic
    fun V(value: Float): Int = Math.round(value)

    /** CircularProgressIndicator(modifier, color): an indeterminate spinner. */
    @JvmStatic
    fun f(modifier: l0.q_2?, color: Long, composer: Z.n_2, changed: Int) =
        androidx.compose.material.CircularProgressIndicator(
            modifier ?: androidx.compose.ui.Modifier,
            if (color == 0L) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
        )
}
