/*
 * Gives its content all the space available by wrapping it in a filling Box, passing the composer
 * through with changed flags 0.
 */
package ui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lambda.ComposableLambda

/** Hosts [content] in a box filling the space it is given. */
@Composable
fun BookmarkHost(content: ComposableLambda, composer: runtime.Composer, changed: Int) {
    Box(Modifier.fillMaxSize()) {
        content(composer, 0)
    }
}
