// Stand-in for androidx.compose.material's TabRowKt, TabKt and RippleKt: a row of tabs, each a
// clickable box that is selected or not; the ripple is a kept value, not drawn.
@file:JvmName("TabKt")
package androidx.compose.material

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tabs: () -> Unit,
) {
    val background = if (backgroundColor.isSpecified) Modifier.background(backgroundColor) else Modifier
    // No indicator is drawn under the selected tab, and contentColor is ignored, unlike Compose
    // Material.
    Row(modifier.fillMaxWidth().then(background), verticalAlignment = Alignment.CenterVertically) { tabs() }
}

fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, content: () -> Unit) {
    Box(modifier.clickable(onClick = onClick).then(ViewModifier({ it.isSelected = selected })), contentAlignment = Alignment.Center) { content() }
}

class Ripple(val bounded: Boolean, val radius: Dp, val color: Color) : Indication

fun ripple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): Ripple = Ripple(bounded, radius, color)
