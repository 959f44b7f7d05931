// Stand-in for androidx.compose.material3's NavigationBarKt: a row of items over the container
// colour; each item is clickable as a whole and shows its icon (over the indicator while selected)
// above its label, each given the colour for its selection state as LocalContentColor.
@file:JvmName("NavigationBarKt")
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Neither contentColor nor tonalElevation is used, and with no container colour no background is
 * drawn, unlike Material 3, which fills the bar with a theme colour by default.
 */
fun NavigationBar(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    content: RowScope.() -> Unit,
) {
    val background = if (containerColor.isSpecified) Modifier.background(containerColor) else Modifier
    Row(modifier.fillMaxWidth().then(background), verticalAlignment = Alignment.CenterVertically, content = content)
}

fun RowScope.NavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (() -> Unit)? = null,
    colors: NavigationBarItemColors = NavigationBarItemDefaults.colors(),
) {
    val iconColor = if (selected) colors.selectedIconColor else colors.unselectedIconColor
    val textColor = if (selected) colors.selectedTextColor else colors.unselectedTextColor
    val indicator = if (selected && colors.selectedIndicatorColor.isSpecified) Modifier.background(colors.selectedIndicatorColor, CircleShape) else Modifier
    Column(modifier.weight(1f).clickable(enabled, onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(indicator) { CompositionLocalProvider(LocalContentColor provides iconColor, content = icon) }
        // With unspecified colours, the icon and label keep their own colours rather than theme
        // ones.
        if (label != null) CompositionLocalProvider(LocalContentColor provides textColor, content = label)
    }
}
