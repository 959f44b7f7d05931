// Stand-in for androidx.compose.foundation.lazy.LazyListState under its shrunk name (G.G_2).
package G

open class G_2 : androidx.compose.foundation.lazy.LazyListState()
