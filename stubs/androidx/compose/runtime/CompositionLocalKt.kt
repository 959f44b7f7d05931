// Stand-in for androidx.compose.runtime's CompositionLocalKt: making and providing locals.
@file:JvmName("CompositionLocalKt")
package androidx.compose.runtime

/**
 * Takes no mutation policy, unlike Compose's compositionLocalOf.
 */
@Suppress("UNCHECKED_CAST")
fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    Z.n0_2(defaultFactory) as ProvidableCompositionLocal<T>

@Suppress("UNCHECKED_CAST")
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    Z.X0_2(defaultFactory) as ProvidableCompositionLocal<T>

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    (currentComposer as ComposerImpl).provide(values, content)
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    (currentComposer as ComposerImpl).provide(arrayOf(value), content)
}
