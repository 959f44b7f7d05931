// Stand-in for androidx.compose.material's SwitchKt: a CompoundButton with the checked state.
@file:JvmName("SwitchKt")
package androidx.compose.material

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class SwitchColors(val checkedThumbColor: androidx.compose.ui.graphics.Color, val checkedTrackColor: androidx.compose.ui.graphics.Color)

object SwitchDefaults {
    fun colors(
        checkedThumbColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        checkedTrackColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    ): SwitchColors = SwitchColors(checkedThumbColor, checkedTrackColor)
}

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: SwitchColors? = null) {
    val composer = currentComposer as ComposerImpl
    val button = android.widget.Switch(composer.root.context)
    button.isChecked = checked
    button.isEnabled = enabled
    // Only the checked thumb colour is applied; the track colour is ignored.
    if (checked && colors != null && colors.checkedThumbColor.isSpecified) button.thumbTintList = android.content.res.ColorStateList.valueOf(colors.checkedThumbColor.toArgb())
    // The platform switch flips itself when tapped even if onCheckedChange is null, unlike Compose
    // Material, where a null callback leaves it untoggleable.
    button.setOnCheckedChangeListener { _, isChecked -> onCheckedChange?.invoke(isChecked) }
    composer.emit(button, modifier)
}
