// Stand-in for androidx.compose.foundation.lazy.LazyListScope under its shrunk name (G.x_2): b is item(content),
// the content a composable lambda object (drawn with the item scope) or a plain one.
package G

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl

interface x_2 : LazyListScope {
    companion object {
        /** item(content) */
        @JvmStatic
        fun b(scope: x_2, content: Any?) = scope.item { drawItem(content, this) }

        /** Draws an item's content in [scope]: a compiled (scope, composer, changed) body or a plain (scope) one. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun drawItem(content: Any?, scope: LazyItemScope) {
            when (val block = (content as? ComposableLambdaImpl)?.block ?: content) {
                is ComposableLambdaImpl -> block(scope)
                is Function3<*, *, *, *> -> (block as Function3<Any?, Any?, Any?, Any?>)(scope, currentComposer, 0)
                is Function1<*, *> -> (block as Function1<Any?, Any?>)(scope)
            }
        }
    }
}
