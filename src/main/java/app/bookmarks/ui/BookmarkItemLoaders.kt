/*
 * Fills a bookmark row's metadata from the list state's metadata resolver: the page label and
 * preview text reach the row through callbacks, and the thumbnail comes from the extension
 * function. Blocking loads run on the IO dispatcher so the calling coroutine's thread is not held.
 */
package app.bookmarks.ui

import android.graphics.Bitmap
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.utils.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the page thumbnail of [bookmark] at the given size in pixels off the main thread. Null when
 * the state has no data source yet or the page can't be rendered.
 */
internal suspend fun BookmarkListState.updateBookmarkThumbnail(bookmark: Bookmark, width: Float, height: Float): Bitmap? {
    val dataSource = bookmarkMetadataResolver ?: return null
    return withContext(Dispatchers.IO) {
        // onErrorComplete turns a failed load into an empty result, which blockingGet returns as
        // null; the call blocks the IO thread until the render ends.
        dataSource.loadThumbnail(bookmark, Size(width, height)).onErrorComplete().blockingGet()
    }
}

/**
 * Fills in one bookmark row: the page label (only when page labels are shown), the page text preview
 * (from the data source's cache, else loaded) and the thumbnail. Nothing changes without a data source.
 */
internal suspend fun updateBookmarkItemMetadata(
    state: BookmarkListState,
    bookmark: Bookmark,
    onPageLabelTextChanged: (String) -> Unit,
    onPreviewTextChanged: (String) -> Unit,
    thumbnailWidth: Float,
    thumbnailHeight: Float,
    onThumbnailChanged: (Bitmap) -> Unit,
) {
    val dataSource = state.bookmarkMetadataResolver ?: return
    // The label callback fires only when labels are shown and the resolver has a label for the
    // page.
    if (state.showPageLabels) dataSource.getPageLabel(bookmark)?.let(onPageLabelTextChanged)
    // The cached text is tried first on the calling thread; only a cache miss pays for the IO
    // load.
    val preview = dataSource.getPageText(bookmark)
        ?: withContext(Dispatchers.IO) { dataSource.loadPageText(bookmark).onErrorComplete().blockingGet() }
    preview?.let(onPreviewTextChanged)
    // The thumbnail is loaded last, so a slow render never delays the label and preview.
    state.updateBookmarkThumbnail(bookmark, thumbnailWidth, thumbnailHeight)?.let(onThumbnailChanged)
}
