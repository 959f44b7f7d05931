// Stand-in for androidx.compose.foundation.lazy's LazyDslKt/LazyListScope: a vertical LinearLayout of its items,
// scrolled in a ScrollView where they are taller than the list; the scroll offset is kept in the list's state, so a
// recomposition puts a scrolled list back where it was.
@file:JvmName("LazyDslKt")
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** The scope an item's content runs in. */
interface LazyItemScope

private object LazyItemScopeInstance : G.c_2

/** Receives the list's items; each item's content is drawn in order. */
interface LazyListScope {
    fun item(key: Any? = null, content: LazyItemScope.() -> Unit)

    /** [count] items, item i drawn by [itemContent]. */
    fun items(count: Int, itemContent: LazyItemScope.(Int) -> Unit) {
        for (index in 0 until count) item { itemContent(index) }
    }

    /**
     * [count] items with a content type each (types only pool views in Compose: nothing here), item i
     * drawn by [itemContent], a compiled (scope, i, composer, changed) body or a plain one.
     */
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) {
        for (index in 0 until count) item(key?.invoke(index)) {
            val content: Any = itemContent
            if (content is androidx.compose.runtime.internal.ComposableLambdaImpl) {
                content.invoke(this, index, androidx.compose.runtime.currentComposer, 0)
            } else {
                itemContent(index)
            }
        }
    }
}

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, itemContent: (T) -> Unit) {
    for (element in items) item(key?.invoke(element)) { itemContent(element) }
}

/** [count] items, item i drawn by the compiled [itemContent] (scope, i, composer, changed). */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, itemContent: (Any?, Any?, Any?, Any?) -> Any?) {
    for (index in 0 until count) item(key?.invoke(index)) {
        itemContent(LazyItemScopeInstance, index, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The scroll position of a lazy list. */
open class LazyListState(var firstVisibleItemIndex: Int = 0) {
    /** Pixels scrolled by animateScrollBy. */
    var scrolledBy = 0f

    /** Pixels the list's view is scrolled down. */
    internal var scrollY = 0
}

/**
 * Plain remember here; Compose's rememberLazyListState uses rememberSaveable, so it survives
 * recreation.
 */
fun rememberLazyListState(): LazyListState = androidx.compose.runtime.remember { LazyListState() }

/**
 * Every item is composed and kept as a view at once; Compose's LazyColumn composes only the items
 * in view.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start,
    content: LazyListScope.() -> Unit,
) {
    val composer = androidx.compose.runtime.currentComposer as androidx.compose.runtime.ComposerImpl
    val view = android.widget.ScrollView(composer.root.context)
    // The given state keeps the offset (no slot of its own is remembered here: positions of the caller's
    // remembered values stay as they are); it is restored once the items are laid out (a ScrollView clamps
    // a scroll before that to 0).
    if (state != null) view.setOnScrollChangeListener { _, _, y, _, _ -> state.scrollY = y }
    // Scrolling updates only scrollY; firstVisibleItemIndex stays as given, while Compose keeps it
    // at the first item shown.
    val offset = state?.scrollY ?: 0
    if (offset > 0) view.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
        override fun onLayoutChange(v: android.view.View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
            v.removeOnLayoutChangeListener(this)
            v.scrollTo(0, offset)
        }
    })
    composer.emit(view, modifier) {
        Column(Modifier.padding(contentPadding.start, contentPadding.top, contentPadding.end, contentPadding.bottom), verticalArrangement, horizontalAlignment) {
            object : G.x_2 {
                // A keyed item keeps its remembered values with its key.
                override fun item(key: Any?, content: LazyItemScope.() -> Unit) =
                    if (key == null) LazyItemScopeInstance.content() else androidx.compose.runtime.key(key) { LazyItemScopeInstance.content() }
            }.content()
        }
    }
}
