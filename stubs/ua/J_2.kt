// Stand-in for a shrunk class (ua.J_2): I is Room's recursiveFetchArrayMap over the shrunk ArrayMap;
// g shows a duration as elapsed time.
package ua

import androidx.room.util.recursiveFetchArrayMap

object J_2 {
    /** Runs [fetchBlock] over chunks of at most 999 keys, each handed over as a w.e_2 and copied back. */
    @JvmStatic
    fun I(map: w.e_2, isRelationCollection: Boolean, fetchBlock: (w.e_2) -> Any?) =
        recursiveFetchArrayMap(map, isRelationCollection) { chunk ->
            val store = w.e_2(chunk.size).apply { putAll(chunk as Map<Any, Any?>) }
            fetchBlock(store)
            chunk.putAll(store as Map<Any, Any?>)
        }

    /** A duration in milliseconds shown as elapsed time (MM:SS or H:MM:SS). */
    @JvmStatic
    fun g(duration: Long, composer: Z.n_2, changed: Int) =
        androidx.compose.material.Text(text = android.text.format.DateUtils.formatElapsedTime(duration / 1000))

    /** The composable restarted by app.nav.ListLambda kind 1; nothing in this build shows what it draws. */
    @JvmStatic
    fun b(index: Int, onClick: Function0<*>, modifier: l0.q_2, content: K4.n_2, action: Function0<*>, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("ua.J_2.b is not in this build")
}
