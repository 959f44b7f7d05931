// Stand-in for androidx.compose.ui.platform.ComposeView: a view whose children a composition makes.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import Z.r as Composer
import androidx.compose.ui.unit.Density

class ComposeView(context: Context) : FrameLayout(context) {
    private var composition: Composer? = null

    /**
     * This composes at once, attached or not, while Compose's ComposeView waits until it is
     * attached to a window.
     */
    fun setContent(content: @Composable () -> Unit) {
        composition?.dispose()
        val metrics = context.resources.displayMetrics
        val locals = mapOf<androidx.compose.runtime.CompositionLocal<*>, Any?>(
            LocalContext to context,
            LocalConfiguration to context.resources.configuration,
            LocalDensity to Density(metrics.density, context.resources.configuration.fontScale),
        )
        composition = Composer(this, content, locals).also { it.start() }
    }

    private var releaseStrategy: (() -> Unit)? = null

    /** When the composition is disposed (the strategy's own rule). */
    fun setViewCompositionStrategy(strategy: L0.C0_2) {
        releaseStrategy?.invoke()
        releaseStrategy = strategy.installFor(this)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }
}
