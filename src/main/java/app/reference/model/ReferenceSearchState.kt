/*
 * Results with an empty list means a finished search that found nothing, which is distinct from
 * Idle. Its items may hold nulls.
 */
package app.reference.model

/** Where a reference search stands: nothing asked yet, running, failed, or its results (maybe none). */
sealed class ReferenceSearchState {
    object Idle : ReferenceSearchState()

    object Loading : ReferenceSearchState()

    object Error : ReferenceSearchState()

    class Results(val items: List<Any?>) : ReferenceSearchState()
}
