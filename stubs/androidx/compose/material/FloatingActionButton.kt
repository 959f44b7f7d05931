// Stand-in for androidx.compose.material's FloatingActionButtonKt: a clickable box with its background and elevation.
@file:JvmName("FloatingActionButtonKt")
package androidx.compose.material

import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class FloatingActionButtonElevation(val defaultElevation: Dp)

object FloatingActionButtonDefaults {
    fun elevation(defaultElevation: Dp): FloatingActionButtonElevation = FloatingActionButtonElevation(defaultElevation)
}

/**
 * With no colour or elevation given, no background and no shadow are drawn, unlike Compose
 * Material, which defaults to the theme's secondary colour and a raised elevation.
 */
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    elevation: FloatingActionButtonElevation? = null,
    content: () -> Unit,
) {
    val composer = currentComposer as ComposerImpl
    val button = FrameLayout(composer.root.context)
    if (backgroundColor.isSpecified) button.setBackgroundColor(backgroundColor.toArgb())
    if (elevation != null) button.elevation = elevation.defaultElevation.value * button.resources.displayMetrics.density
    composer.emit(button, modifier.clickable(onClick = onClick), content)
}
