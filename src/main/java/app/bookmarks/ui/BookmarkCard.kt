package app.bookmarks.ui

import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import com.pspdfkit.bookmarks.Bookmark

/**
 * A bookmark card's content (the bookmark a card holds in [state]): its name, or its page number when
 * it has none; nothing while the state holds no bookmark.
 */
fun BookmarkItemContent(state: MutableState<*>) {
    val bookmark = state.value as? Bookmark ?: return
    Text(text = bookmark.name ?: "Page ${bookmark.pageIndex + 1}")
}
