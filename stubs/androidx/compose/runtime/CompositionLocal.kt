// Stand-in for androidx.compose.runtime.CompositionLocal: a value handed down the composition.
package androidx.compose.runtime

abstract class CompositionLocal<T>(internal val defaultFactory: () -> T) {
    val current: T
        get() = (currentComposer as ComposerImpl).consume(this)
}
