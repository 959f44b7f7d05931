/*
 * Holds three fixed composable lambdas: a progress spinner while loading, and plain text when
 * nothing matched or when the search failed.
 */
package app.search.content

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text

/** The search bar's fixed contents while a search runs, finds nothing or fails. */
object ReferenceSearchLambdas {
    val loadingContent: () -> Unit = { CircularProgressIndicator() }

    val emptyContent: () -> Unit = { Text(text = "No results") }

    val errorContent: () -> Unit = { Text(text = "The search failed") }
}
