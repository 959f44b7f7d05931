// Stands in for a library restorer of saved states (made-up name sparse.StateArrayRestorer): hands the saved array back to its holder.
package sparse

import android.util.LongSparseArray

object StateArrayRestorer {
    @JvmStatic
    fun restore(holder: StateArrayHolder?, states: LongSparseArray<*>?) {
        holder!!.states = states
    }
}
