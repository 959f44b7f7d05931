// Stand-in for androidx.compose.foundation.lazy.LazyListScope under a made-up name.
package layout

interface LayoutScope : androidx.compose.foundation.lazy.LazyListScope
