// Stand-in for androidx.compose.runtime's ComposablesKt: the composer of the running composition.
package androidx.compose.runtime

/**
 * The composer is read from the running ComposerImpl here, where in the library the compiler
 * supplies it.
 */
val currentComposer: Composer
    get() = ComposerImpl.current ?: error("Not in a composition")
