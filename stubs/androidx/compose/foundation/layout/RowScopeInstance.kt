// Stand-in for androidx.compose.foundation.layout.RowScopeInstance (of the shrunk RowScope, F.w0_2).
package androidx.compose.foundation.layout

object RowScopeInstance : F.w0_2
