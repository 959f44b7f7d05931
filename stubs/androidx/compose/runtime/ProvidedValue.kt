// Stand-in for androidx.compose.runtime.ProvidedValue: one local with the value given to it.
package androidx.compose.runtime

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)
