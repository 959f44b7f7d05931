// Stand-in for androidx.compose.material's SwitchKt: a CompoundButton with the checked state.
@file:JvmName("SwitchKt")
package androidx.compose.material

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val composer = currentComposer as ComposerImpl
    val button = android.widget.Switch(composer.root.context)
    button.isChecked = checked
    button.isEnabled = enabled
    button.setOnCheckedChangeListener { _, isChecked -> onCheckedChange?.invoke(isChecked) }
    composer.emit(button, modifier)
}
