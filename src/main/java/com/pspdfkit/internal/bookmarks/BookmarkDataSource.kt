package com.pspdfkit.internal.bookmarks

import android.graphics.Bitmap
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.core.Maybe

/**
 * Provides metadata for bookmark views.
 */
interface BookmarkDataSource {

    /**
     * Loads and returns a thumbnail.
     */
    fun loadThumbnail(
        bookmark: Bookmark
    ): Maybe<String>

    /**
     * Loads and returns a scaled thumbnail.
     */
    fun loadThumbnail(
        bookmark: Bookmark,
        thumbnailSize: Size
    ): Maybe<Bitmap>

    /**
     * Retrieves the title of the bookmark.
     */
    fun getTitle(bookmark: Bookmark): String?

    /**
     * Provides the label of the page the bookmark points to.
     */
    fun getPageLabel(bookmark: Bookmark): String?
}
