// Stand-in for androidx.compose.material3's SegmentedButtonKt: a segment is a clickable label
// that shows whether it is selected.
@file:JvmName("SegmentedButtonKt")
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Dp

/** The row of single-choice segments. */
interface SingleChoiceSegmentedButtonRowScope

class SegmentedButtonColors(val activeContainerColor: Color, val activeContentColor: Color, val activeBorderColor: Color)

object SegmentedButtonDefaults {
    fun colors(
        activeContainerColor: Color = Color.Unspecified,
        activeContentColor: Color = Color.Unspecified,
        activeBorderColor: Color = Color.Unspecified,
    ) = SegmentedButtonColors(activeContainerColor, activeContentColor, activeBorderColor)

    /** The first and last segments get the rounded outer corners. */
    fun itemShape(index: Int, count: Int): Shape =
        if (index == 0 || index == count - 1) RoundedCornerShape(Dp(0f), 50) else RectangleShape
}

fun SingleChoiceSegmentedButtonRowScope.SegmentedButton(
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    colors: SegmentedButtonColors = SegmentedButtonDefaults.colors(),
    label: () -> Any?,
) {
    // Only the active container colour is applied; content and border colours are ignored, and no
    // border or check icon is drawn, unlike Material 3.
    val background = if (selected && colors.activeContainerColor.isSpecified) Modifier.background(colors.activeContainerColor, shape) else Modifier
    Box(modifier.then(background).then(ViewModifier({ it.isSelected = selected })).clickable(true, onClick)) { label() }
}
