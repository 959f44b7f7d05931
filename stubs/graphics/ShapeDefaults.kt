// Stand-in for androidx.compose.ui.graphics' RectangleShape under a made-up name: background's default shape.
package graphics

object ShapeDefaults {
    @JvmField
    val background: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
