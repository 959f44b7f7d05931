// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver: the scope a semantics block sets properties in.
package androidx.compose.ui.semantics

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}
