// Stand-in for androidx.compose.foundation.lazy.LazyListState under a made-up name.
package lazylist

import androidx.compose.foundation.lazy.LazyListState

class ListScrollState(firstVisibleItemIndex: Int = 0) : LazyListState(firstVisibleItemIndex)
