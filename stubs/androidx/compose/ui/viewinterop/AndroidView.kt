// Stand-in for androidx.compose.ui.viewinterop's AndroidViewKt: the view the factory makes, emitted in place.
@file:JvmName("AndroidViewKt")
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val composer = currentComposer as ComposerImpl
    // Runs on every composition; Compose's AndroidView calls its factory once and then reuses that
    // view.
    val view = factory(composer.root.context)
    update(view)
    // A factory may hand back a view it keeps; it leaves the layout of the last composition.
    (view.parent as? android.view.ViewGroup)?.removeView(view)
    composer.emit(view, modifier)
}
