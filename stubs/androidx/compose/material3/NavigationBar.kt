// Stand-in for androidx.compose.material3's NavigationBarKt: a row of items over the container
// colour; each item is clickable as a whole and shows its icon above its label.
@file:JvmName("NavigationBarKt")
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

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
    Column(modifier.weight(1f).clickable(enabled, onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        icon()
        label?.invoke()
    }
}
