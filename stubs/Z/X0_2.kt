// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal under its shrunk name (Z.X0_2).
package Z

class X0_2(defaultFactory: () -> Any?) : n0_2(defaultFactory)
