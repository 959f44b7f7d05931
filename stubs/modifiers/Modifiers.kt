// Stand-in for androidx.compose.ui's ComposedModifierKt under a made-up name: materialize (the
// stand-in's modifiers act on views as they are, nothing is composed).
package modifiers

object Modifiers {
    /**
     * Compose's materialize expands composed elements through the composer, but this returns its
     * argument unchanged.
     */
    @JvmStatic
    fun materialize(composer: runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier
}
