// Stand-in for androidx.compose.ui.graphics.Shape: the outline of a clip, border or background.
package androidx.compose.ui.graphics

/**
 * Shapes that don't override this method throw, while in Compose every Shape must implement
 * createOutline.
 */
interface Shape {
    /** createOutline(size, layoutDirection, density), the size packed; each shape gives its own
     * (RectangleShape, RoundedCornerShape). */
    fun a(size: Long, layoutDirection: ui.density.LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
        throw UnsupportedOperationException("Shape.a is not in this build")
}
