// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal under its shrunk name (Z.n0_2),
// which its callers name without a type argument.
package Z

open class n0_2(defaultFactory: () -> Any?) : androidx.compose.runtime.ProvidableCompositionLocal<Any?>(defaultFactory)
