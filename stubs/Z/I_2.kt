// Stand-in for androidx.compose.runtime.DisposableEffectScope under its shrunk name (Z.I_2): the receiver of a
// disposable effect's block.
package Z

class I_2 : androidx.compose.runtime.DisposableEffectScope()
