/*
 * search casts target to AssetPreviewSearch and returns its matches; any other target throws
 * ClassCastException.
 */
package feature

import app.search.AssetPreviewSearch

/** Use cases over one collaborator, told apart by [kind]: 26 searches the downloaded documents. */
class ProfileUseCase(val kind: Int, val target: Any) {
    suspend fun search(query: String): List<Any> = (target as AssetPreviewSearch).searchPreviews(query)
}
