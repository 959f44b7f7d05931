// Stand-in for androidx.compose.foundation.lazy's itemsIndexed: each item with its position.
@file:JvmName("LazyDslIndexedKt")
package androidx.compose.foundation.lazy

/**
 * No key or contentType parameters, unlike Compose's itemsIndexed.
 */
fun <T> LazyListScope.itemsIndexed(items: List<T>, itemContent: (index: Int, item: T) -> Unit) {
    items.forEachIndexed { index, element -> item { itemContent(index, element) } }
}
