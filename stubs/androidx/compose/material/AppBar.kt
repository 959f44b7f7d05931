// Stand-in for androidx.compose.material's AppBarKt: the top app bar as a row of navigation icon,
// title (taking the width left, 16 dp in) and actions on its background colour, 56 dp high.
@file:JvmName("AppBarKt")
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The elevation is ignored, so no shadow is drawn, unlike Compose Material, which raises the bar
 * by that elevation.
 */
fun TopAppBar(
    title: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (() -> Unit)? = null,
    actions: RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    elevation: Dp = Dp(4f),
) {
    val background = if (backgroundColor.isSpecified) Modifier.background(backgroundColor) else Modifier
    Row(modifier.fillMaxWidth().height(Dp(56f)).then(background), verticalAlignment = Alignment.CenterVertically) {
        navigationIcon?.invoke()
        Box(Modifier.weight(1f).padding(start = Dp(16f))) { title() }
        actions()
    }
}
