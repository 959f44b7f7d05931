/*
 * Forwards its argument to ValueContent with a fixed second argument of 0L.
 */
package app.telbenia.categories

import androidx.compose.runtime.Composable
import app.content.ValueContent

val ValueContentSlot: @Composable (Nothing) -> Unit = { ValueContent(it, 0L) }
