/*
 * Sealed, so a when over it is exhaustive with only the Loading and Loaded branches.
 */
package app.reference.model

import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems

/** The reference list: loading until the first items arrive, then the items shown. */
sealed interface ReferenceListState {
    object Loading : ReferenceListState

    class Loaded(val items: RootReferenceItems) : ReferenceListState
}
