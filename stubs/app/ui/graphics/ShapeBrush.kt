// Stand-in for androidx.compose.ui.graphics.Brush under a made-up name: sets an Android paint up to fill a packed size.
package app.ui.graphics

import android.graphics.Paint

abstract class ShapeBrush {
    /**
     * Fills an Android Paint, where Compose's Brush.applyTo takes Compose's own Paint.
     */
    abstract fun applyTo(size: Long, paint: Paint, alpha: Float)
}
