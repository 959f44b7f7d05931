// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap under its shrunk name (Z.l0_2):
// the locals in force where a node is made.
package Z

class l0_2(@JvmField val composer: r)
