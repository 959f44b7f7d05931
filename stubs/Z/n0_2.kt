// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal under its shrunk name (Z.n0_2).
package Z

open class n0_2<T>(defaultFactory: () -> T) : androidx.compose.runtime.ProvidableCompositionLocal<T>(defaultFactory)
