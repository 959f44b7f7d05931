// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance under a made-up name.
package layout

object ColumnScopeImpl : androidx.compose.foundation.layout.ColumnScope {
    @JvmField
    val INSTANCE: androidx.compose.foundation.layout.ColumnScope = this
}
