/*
 * The interface is sealed, so a when over it must handle Loading, Loaded, Empty, NotFound and
 * Failed.
 */
package app.state

/** A screen's one-shot load: under way, done with its [Loaded.data], or with nothing to show. */
sealed interface LoadState

object Loading : LoadState

class Loaded<T>(val data: T) : LoadState

object Empty : LoadState

object NotFound : LoadState

/** The load failed. */
object Failed : LoadState
