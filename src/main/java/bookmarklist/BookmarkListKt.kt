@file:JvmName("BookmarkListKt")

package bookmarklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.pspdfkit.R
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState

/** Whether the bookmark list is being edited: its edit-mode state holds true. */
fun isEditMode(editMode: runtime.MutableState): Boolean = editMode.value == true

/**
 * The bookmark list: one row a bookmark of [state] (its name; a tap hands the bookmark to
 * [onBookmarkTapped]), then [content] and [bottomBar], drawn with the current composer.
 */
fun bookmarkList(
    modifier: modifiers.Modifier,
    state: com.pspdfkit.internal.bookmarks.a_2,
    onAdd: () -> Any?,
    onBookmarkTapped: (Any?) -> Any?,
    content: (Any?, Any?) -> Any?,
    onMoved: (Any?) -> Any?,
    bottomBar: (Any?, Any?) -> Any?,
    composer: runtime.Composer,
    changed: Int,
) {
    val bookmarks: List<Bookmark> = (state as BookmarkListState).bookmarks
    Column(modifier = modifier) {
        for (bookmark in bookmarks) {
            Text(bookmark.name ?: stringResource(R.string.pspdf__bookmark),
                modifier = androidx.compose.ui.Modifier.clickable { onBookmarkTapped(bookmark) })
        }
        content(currentComposer, 0)
        bottomBar(currentComposer, 0)
    }
}
