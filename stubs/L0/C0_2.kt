// Stands in for Compose UI's ViewCompositionStrategy under its shrunk name (L0.C0_2): b disposes the
// composition when the view is detached from its window.
package L0

import androidx.compose.ui.platform.ComposeView

fun interface C0_2 {
    fun installFor(view: ComposeView): () -> Unit

    companion object {
        @JvmField
        val b: C0_2 = C0_2 { view ->
            val listener = object : android.view.View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: android.view.View) {}
                override fun onViewDetachedFromWindow(v: android.view.View) = view.disposeComposition()
            }
            view.addOnAttachStateChangeListener(listener)
            ({ view.removeOnAttachStateChangeListener(listener) })
        }
    }
}
