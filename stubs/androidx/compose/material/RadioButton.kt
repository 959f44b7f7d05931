// Stand-in for androidx.compose.material's RadioButtonKt: an Android RadioButton with the selection and the click.
@file:JvmName("RadioButtonKt")
package androidx.compose.material

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class RadioButtonColors(val selectedColor: Color, val unselectedColor: Color = Color.Unspecified)

object RadioButtonDefaults {
    fun colors(selectedColor: Color, unselectedColor: Color = Color.Unspecified): RadioButtonColors = RadioButtonColors(selectedColor, unselectedColor)
}

fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, colors: RadioButtonColors? = null) {
    val composer = currentComposer as ComposerImpl
    val button = android.widget.RadioButton(composer.root.context)
    button.isChecked = selected
    // The unselected colour is never applied.
    if (selected && colors != null) button.buttonTintList = android.content.res.ColorStateList.valueOf(colors.selectedColor.toArgb())
    // The platform button also checks itself when tapped, whatever onClick does, unlike Compose
    // Material, where the selection comes only from the selected argument.
    button.setOnClickListener { onClick?.invoke() }
    composer.emit(button, modifier)
}
