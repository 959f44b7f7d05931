/*
 * Data class pairing an ImageVector with an int of config flags; equality uses both.
 */
package app.resources

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
