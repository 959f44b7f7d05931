/*
 * Supplies the page label, a one-line page text and a thumbnail for each bookmark's page. Text and
 * thumbnails come as Maybe sources that do their work only when subscribed. Each extracted text is
 * cached by page index, so getPageText can answer later without extracting again. A bookmark
 * without a page index gives null or an empty Maybe. setDirty and setDrawableProviders change what
 * thumbnails rendered afterwards contain.
 */
package com.pspdfkit.internal.views.adapters.bookmarks

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import com.pspdfkit.internal.bookmarks.BookmarkDataSource
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.rendering.PageRenderer
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.ui.drawable.collectDrawables
import com.pspdfkit.internal.utilities.ConfigurationUtils
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.core.Maybe

/**
 * Provider for bookmark content.
 */
internal class BookmarkItemProvider(
    private val pdfDocument: InternalDocument,
    private val context: Context,
    configuration: PdfConfiguration
) : BookmarkDataSource {
    /**
     * Passed to each render as redactionAnnotationPreviewEnabled, so thumbnails rendered after
     * setDirty(true) preview redaction annotations.
     */
    private var dirty: Boolean = false

    /**
     * Incremented by every setDirty and setDrawableProviders call.
     */
    private var revision = 0

    /**
     * Built once at construction and shared by every thumbnail render.
     */
    private val renderConfiguration: PageRenderConfiguration =
        ConfigurationUtils.createPageRenderConfiguration(configuration, pdfDocument)
    private val excludedAnnotationTypes = configuration.excludedAnnotationTypes
    private val drawableProviders: ArrayList<PdfDrawableProvider> = ArrayList()

    // Page texts by page index, filled whenever a page text is extracted.
    private val pageTextCache = SparseArray<String>()

    fun setDirty(value: Boolean) {
        dirty = value
        revision++
    }

    override fun getPageLabel(bookmark: Bookmark): String? {
        return bookmark.pageIndex?.toInt()?.let {
            pdfDocument.getPageLabel(it, false)
        }
    }

    override fun getPageText(bookmark: Bookmark): String? {
        return bookmark.pageIndex?.toInt()?.let {
            // Null until extractPageText has run for this page.
            pageTextCache.get(it)
        }
    }

    /**
     * Copies the entries into the owned list, so later changes to the caller's list don't reach
     * renders.
     */
    fun setDrawableProviders(drawableProviders: List<PdfDrawableProvider>) {
        this.drawableProviders.clear()
        this.drawableProviders.addAll(drawableProviders)
        revision++
    }

    override fun loadPageText(bookmark: Bookmark): Maybe<String> {
        // Each subscription extracts the text again and overwrites the cached text. For a bookmark
        // without a page index the callable returns null, which completes the Maybe empty.
        return Maybe.fromCallable { extractPageText(bookmark, this) }
    }

    override fun loadThumbnail(bookmark: Bookmark, thumbnailSize: Size): Maybe<Bitmap> {
        // Deferred so the page size, drawables and dirty flag are read at subscription, not when
        // the Maybe is created.
        return Maybe.defer { renderThumbnail(bookmark, this, thumbnailSize) }
    }

    companion object {
        private fun extractPageText(bookmark: Bookmark, provider: BookmarkItemProvider): String? {
            // Newlines become bullet separators and carriage returns are dropped, so "A\r\nB"
            // becomes "A • B". The single pass over double spaces turns a run of three spaces into
            // two.
            return bookmark.pageIndex?.toInt()?.let { index ->
                provider.pdfDocument.getPageText(index).replace("\n", " • ").replace("\r", "").replace("  ", " ").also {
                    provider.pageTextCache.put(index, it)
                }
            }
        }

        private fun renderThumbnail(bookmark: Bookmark, provider: BookmarkItemProvider, size: Size): Maybe<Bitmap> {
            return bookmark.pageIndex?.toInt()?.let { index ->
                val pageSize: Size = provider.pdfDocument.getPageSize(index)
                // Scales the page to fit inside the requested size while keeping its aspect ratio.
                // For example, a 612×792 page in a 100×100 box takes the ratio 100/792, which
                // gives about 77×100 after truncation to whole pixels.
                val ratio = minOf(size.width / pageSize.width, size.height / pageSize.height)
                val width = (pageSize.width * ratio).toInt()
                val height = (pageSize.height * ratio).toInt()
                // Priority 10 and form highlight color 0 are fixed for every thumbnail render, and
                // drawables are collected for this page only.
                PageRenderer.renderPage(
                    RenderOptions.create(
                        provider.pdfDocument.getNativeDocument(),
                        index,
                        android.util.Size(width, height),
                        provider.renderConfiguration
                    ).copy(
                        priority = 10,
                        formHighlightColor = 0,
                        excludedAnnotationTypes = provider.excludedAnnotationTypes,
                        drawableProviders = collectDrawables(
                            provider.pdfDocument,
                            provider.drawableProviders,
                            provider.context,
                            index
                        ),
                        redactionAnnotationPreviewEnabled = provider.dirty
                    )
                ).toMaybe()
            } ?: Maybe.empty()
        }
    }
}
