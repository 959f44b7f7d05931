// Stand-in for androidx.compose.runtime.tooling.CompositionData: a composition's slot data as
// tooling reads it.
package androidx.compose.runtime.tooling

interface CompositionData {
    val isEmpty: Boolean
}
