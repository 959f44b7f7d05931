package app.bookmarks.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import reordering.elevateWhenDragged

/**
 * One row of the bookmark list's lazy list (scope, index, composer, changed): the bookmark at the index of [items],
 * drawn by [BookmarkItemContent] with the theme's colours (drag handles while [isEditing] holds true, lifted while it
 * is the row being dragged: [isDragging], [dragFromIndex]); highlighted while it is [selectedBookmark]. A tap hands
 * the bookmark to [onBookmarkTapped]; [onBookmarkHighlighted] hears it once its highlight has faded in or out.
 */
internal class BookmarkListItems(
    private val items: List<*>,
    itemStates: j0.s_2,
    private val dragFromIndex: Z.Y_2,
    private val isDragging: Z.a0_2<*>,
    private val isEditing: Z.a0_2<*>,
    dragToIndex: Z.Y_2,
    private val onBookmarkTapped: (Any?) -> Any?,
    private val theme: OutlineViewTheme,
    private val dimensions: BookmarkItemDimensions,
    private val state: BookmarkListState,
    private val onBookmarkHighlighted: (Any?) -> Any?,
    private val selectedBookmark: Z.a0_2<*>,
    renaming: Z.a0_2<*>,
    scrollTarget: Z.a0_2<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = index as Int
        val bookmark = items[position] as Bookmark
        val styling = BookmarkListItemStyling(theme.bookmarksDragHandleIcon, theme.defaultTextColor, theme.defaultTextColor,
            theme.bookmarksCurrentPageColor)
        BookmarkItemContent(bookmark, state, styling, isEditing = isEditing.value == true,
            isHighlighted = bookmark == selectedBookmark.value, onBookMarkHighlighted = { onBookmarkHighlighted(bookmark) },
            values = dimensions,
            modifier = Modifier.elevateWhenDragged(isDragging.value == true && dragFromIndex.intValue == position)
                .clickable { onBookmarkTapped(bookmark) })
        return Unit
    }
}
