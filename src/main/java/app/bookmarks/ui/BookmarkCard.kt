/*
 * Renders a bookmark card's text from a state holder, preferring the bookmark's own name over
 * PSPDFKit's localised page string.
 */
package app.bookmarks.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.R
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.utilities.LocalizationUtils

/**
 * A bookmark card's content (the bookmark a card holds in [state]): its name, or its localised page
 * label when it has none; nothing while the state holds no bookmark.
 */
@Composable
fun BookmarkItemContent(state: MutableState<*>) {
    // The safe cast also draws nothing when the holder's value is of another type.
    val bookmark = state.value as? Bookmark ?: return
    // The page index is zero-based, so pageIndex 0 is shown as page 1.
    Text(
        text = bookmark.name ?: LocalizationUtils.getLocalizedString(
            LocalContext.current, R.string.pspdf__annotation_list_page, null, bookmark.pageIndex + 1,
        ),
    )
}
