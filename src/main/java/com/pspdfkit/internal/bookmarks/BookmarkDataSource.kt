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
     * Loads and returns the text of the page the bookmark points to.
     */
    fun loadPageText(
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
     * Provides the label of the page the bookmark points to.
     */
    fun getPageLabel(bookmark: Bookmark): String?

    /**
     * Provides the text of the page the bookmark points to, once it has been loaded.
     */
    fun getPageText(bookmark: Bookmark): String?
}
