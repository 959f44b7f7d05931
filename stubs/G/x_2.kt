// Stand-in for androidx.compose.foundation.lazy.LazyListScope under its shrunk name (G.x_2): a is items(count)
// with a compiled item lambda (scope, index, composer, changed).
package G

import androidx.compose.foundation.lazy.items

interface x_2 : androidx.compose.foundation.lazy.LazyListScope {
    companion object {
        @JvmStatic
        fun a(scope: x_2, count: Int, itemContent: h0.a_2) {
            scope.items(count, null) { itemScope, index, composer, changed -> itemContent.invoke(itemScope, index, composer, changed) }
        }
    }
}
