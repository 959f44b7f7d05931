// Stand-in for androidx.compose.runtime.SkippableUpdater (boxed) under its shrunk name (Z.B0_2).
package Z

class B0_2(@JvmField val a: n_2)
