/*
 * Draws the bookmark list's bottom bar as a row of two icon buttons whose contents come from
 * AddBookmarkButton and EditBookmarkButton; the bar's height comes from the dimensions passed in
 * and its background from the styling's packed colour.
 */
package app.bookmarks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import functions.ImageFileCreator

object BookmarkActionButtons {
    /**
     * The bookmark list's bottom bar (where [isVisible]): the add button, shown except while editing
     * and tappable where [isEnabled], and the edit button, both drawn by the first commit's icon
     * contents.
     */
    @JvmStatic
    @Composable
    fun showBookmarkActions(
        styling: BookmarkListBottomBarStyling,
        onAddClick: ImageFileCreator,
        onEditClick: ImageFileCreator,
        isEditing: Boolean,
        isEnabled: Boolean,
        isVisible: Boolean,
        values: BookmarkItemDimensions,
        modifier: Modifier,
    ) {
        // An invisible bar takes no space at all instead of drawing an empty row.
        if (!isVisible) return
        Row(modifier.height(values.bottomBarHeight).background(Color(styling.backgroundColor))) {
            // The add button is enabled only when isEnabled is true and not editing, e.g.
            // isEnabled true while editing still leaves it disabled.
            IconButton(onClick = { onAddClick.invoke() }, enabled = isEnabled && !isEditing) {
                AddBookmarkButton(!isEditing, styling, isEnabled).invoke(currentComposer, 0)
            }
            // The edit button has no enabled condition, so it stays tappable while isEnabled is
            // false.
            IconButton(onClick = { onEditClick.invoke() }) {
                EditBookmarkButton(styling, true).invoke(currentComposer, 0)
            }
        }
    }
}
