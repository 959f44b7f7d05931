// Stand-in for androidx.compose.ui.graphics' GraphicsLayerModifierKt under its shrunk name (a_2): a
// is graphicsLayer, the block setting the layer's properties on the view.
package androidx.compose.ui.graphics

import androidx.compose.ui.ViewModifier

/**
 * The block gets the View itself, not Compose's GraphicsLayerScope, and it runs when the modifier
 * is applied.
 */
object a_2 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, block: (Any?) -> Any?): androidx.compose.ui.Modifier =
        modifier then ViewModifier({ block(it) })
}
