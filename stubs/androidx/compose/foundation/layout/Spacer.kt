// Stand-in for androidx.compose.foundation.layout's SpacerKt: an empty view of the given size.
@file:JvmName("SpacerKt")
package androidx.compose.foundation.layout

import android.widget.Space
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun Spacer(modifier: Modifier) {
    val composer = currentComposer as ComposerImpl
    composer.emit(Space(composer.root.context), modifier)
}
