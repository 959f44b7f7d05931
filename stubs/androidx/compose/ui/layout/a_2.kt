// Stand-in for androidx.compose.ui.layout's LayoutIdKt under its shrunk name (a_2): c is layoutId,
// kept as the view's tag.
package androidx.compose.ui.layout

import androidx.compose.ui.ViewModifier

/**
 * The id is kept in the view's tag, which testTag also sets, so the later of the two wins, while
 * in Compose they are separate.
 */
object a_2 {
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier, layoutId: Any): androidx.compose.ui.Modifier =
        modifier then ViewModifier({ it.tag = layoutId })
}
