// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke under a made-up name: an outline of the given width.
package app.ui.drawscope

/**
 * Width only; Compose's Stroke also has a miter, a cap, a join and a path effect.
 */
open class StrokeStyle(@JvmField val width: Float)
