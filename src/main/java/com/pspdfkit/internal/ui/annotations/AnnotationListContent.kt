/*
 * Holds one of two argument sets and, when invoked with a scope, emits list content from them.
 * Each constructor fixes `mode` and writes its arguments into a shared set of fields. The loosely
 * typed fields (listModel, itemsSource, extraState, contextOrState, actionsOrState) hold different
 * types depending on which constructor ran. invoke casts them back to the types that constructor
 * took. In mode 0 every field goes to annotationListItems and its result is returned. Otherwise a
 * BookmarkListItems is built and passed with the item count to x_2.a, and Unit is returned.
 */
package com.pspdfkit.internal.ui.annotations

import G.x_2
import Z.X_2
import Z.Y_2
import Z.a0_2
import android.content.Context
import app.bookmarks.ui.BookmarkItemDimensions
import app.bookmarks.ui.BookmarkListItems
import com.pspdfkit.internal.annotations.AnnotationActions
import com.pspdfkit.internal.annotations.AnnotationListState
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import j0.p_2
import j0.s_2

/** Lazy list content: the annotation list items in mode 0, the bookmark list items otherwise. */
internal class AnnotationListContent : (Any?) -> Any? {
    /**
     * Set only by the constructors: 1 by the bookmark form and 0 by the annotation form. invoke
     * sends every value other than 0 to the bookmark branch.
     */
    val mode: Int
    /**
     * The item count for the bookmark branch is read from this list, so it is fixed at
     * construction.
     */
    val items: List<*>
    val listState: s_2
    val firstState: Y_2
    val firstMutableState: a0_2<*>
    val secondMutableState: a0_2<*>
    val secondState: Y_2
    val primaryCallback: (Any?) -> Any?
    val theme: OutlineViewTheme
    /**
     * Holds BookmarkItemDimensions in mode 1 and AnnotationListState in mode 0. invoke casts it to
     * the matching type for each mode.
     */
    val listModel: Any?
    val itemsSource: Any?
    val secondaryCallback: (Any?) -> Any?
    val extraState: Any?
    val contextOrState: Any?
    val actionsOrState: Any?

    constructor(
        items: List<*>,
        listState: s_2,
        firstState: Y_2,
        firstMutableState: a0_2<*>,
        secondMutableState: a0_2<*>,
        secondState: Y_2,
        primaryCallback: (Any?) -> Any?,
        theme: OutlineViewTheme,
        dimensions: BookmarkItemDimensions,
        bookmarkListState: BookmarkListState,
        secondaryCallback: (Any?) -> Any?,
        extraState: a0_2<*>,
        firstExtraState: a0_2<*>,
        secondExtraState: a0_2<*>,
    ) {
        // In the bookmark form, the dimensions, list state and three extra states fill the shared
        // fields that the else branch of invoke casts back to these same types.
        mode = 1
        this.items = items
        this.listState = listState
        this.firstState = firstState
        this.firstMutableState = firstMutableState
        this.secondMutableState = secondMutableState
        this.secondState = secondState
        this.primaryCallback = primaryCallback
        this.theme = theme
        listModel = dimensions
        itemsSource = bookmarkListState
        this.secondaryCallback = secondaryCallback
        this.extraState = extraState
        contextOrState = firstExtraState
        actionsOrState = secondExtraState
    }

    /**
     * Both branches cast scope to x_2. A scope of another type fails the cast before any content
     * is built.
     */
    override fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                // The annotation call takes its arguments in the annotation constructor's
                // parameter order, which differs from the field declaration order.
                val secondaryCallback = this.secondaryCallback
                val lazyListScope = scope as x_2
                return annotationListItems(
                    items, listState, listModel as AnnotationListState, firstMutableState, itemsSource as p_2,
                    extraState as X_2, firstState, secondState, secondMutableState, primaryCallback,
                    contextOrState as Context, actionsOrState as AnnotationActions, theme, secondaryCallback,
                    lazyListScope,
                )
            }
            else -> {
                val lazyListScope = scope as x_2
                val items = this.items
                // For example, a stored list of 3 entries yields a size of 3, which is passed to
                // x_2.a along with the item content.
                val size = items.size
                // BookmarkListItems receives the fields in the bookmark constructor's parameter
                // order, with the loosely typed ones cast back to their original types.
                val itemContent = BookmarkListItems(
                    items, listState, firstState, firstMutableState, secondMutableState, secondState,
                    primaryCallback, theme, listModel as BookmarkItemDimensions, itemsSource as BookmarkListState,
                    secondaryCallback, extraState as a0_2<*>, contextOrState as a0_2<*>, actionsOrState as a0_2<*>,
                )
                // One composable item per list entry.
                x_2.a(lazyListScope, size, h0.a_2(-1332042739, itemContent, true))
                // The bookmark branch returns Unit and never the result of x_2.a.
                return Unit
            }
        }
    }

    /**
     * Annotation form: it stores a Context and AnnotationActions in contextOrState and
     * actionsOrState, which the mode 0 branch casts back to these types.
     */
    constructor(
        items: List<*>,
        listState: s_2,
        annotationListState: AnnotationListState,
        firstMutableState: a0_2<*>,
        itemsSource: p_2,
        extraState: X_2,
        firstState: Y_2,
        secondState: Y_2,
        secondMutableState: a0_2<*>,
        primaryCallback: (Any?) -> Any?,
        context: Context,
        actions: AnnotationActions,
        theme: OutlineViewTheme,
        secondaryCallback: (Any?) -> Any?,
    ) {
        mode = 0
        this.items = items
        this.listState = listState
        // Kept in listModel, the field that the bookmark form fills with item dimensions.
        listModel = annotationListState
        this.firstMutableState = firstMutableState
        this.itemsSource = itemsSource
        this.extraState = extraState
        this.firstState = firstState
        this.secondState = secondState
        this.secondMutableState = secondMutableState
        this.primaryCallback = primaryCallback
        contextOrState = context
        actionsOrState = actions
        this.theme = theme
        this.secondaryCallback = secondaryCallback
    }
}
