// Stands in for a library holder of saved states keyed by id (made-up name sparse.StateArrayHolder).
package sparse

import android.util.LongSparseArray

class StateArrayHolder {
    @JvmField
    var states: LongSparseArray<*>? = null
}
