// Stand-in for androidx.compose.foundation.lazy's LazyDslKt/LazyListScope: a vertical LinearLayout of its items.
@file:JvmName("LazyDslKt")
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier

/** Receives the list's items; each item's content is drawn in order. */
interface LazyListScope {
    fun item(key: Any? = null, content: () -> Unit)
}

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, itemContent: (T) -> Unit) {
    for (element in items) item(key?.invoke(element)) { itemContent(element) }
}

fun LazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    Column(modifier) {
        object : LazyListScope {
            override fun item(key: Any?, content: () -> Unit) = content()
        }.content()
    }
}
