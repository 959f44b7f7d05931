// Stands in for Compose UI's ViewCompositionStrategy under its shrunk name (L0.C0_2): b disposes the
// composition when the view is detached from its window.
package L0

import androidx.compose.ui.platform.ComposeView

fun interface C0_2 {
    fun installFor(view: ComposeView): () -> Unit

    companion object {
        /**
         * Compose's own strategy disposes inside the detach call; this one disposes only if the
         * view is still detached a main-looper turn later.
         */
        @JvmField
        val b: C0_2 = C0_2 { view ->
            val listener = object : android.view.View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: android.view.View) {}
                // The stand-in's recomposition takes a parent's views off and puts them back at once: a view
                // that is back by the next main-looper turn keeps its composition.
                override fun onViewDetachedFromWindow(v: android.view.View) {
                    android.os.Handler(android.os.Looper.getMainLooper()).post { if (!view.isAttachedToWindow) view.disposeComposition() }
                }
            }
            view.addOnAttachStateChangeListener(listener)
            ({ view.removeOnAttachStateChangeListener(listener) })
        }
    }
}
