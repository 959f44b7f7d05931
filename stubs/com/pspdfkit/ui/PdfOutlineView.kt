// Stand-in for the SDK's outline view: the side panel over the open document. It creates the first
// commit's panel view models (bookmark list, document info), feeds them the document and the
// document's bookmarks, performs the bookmark edits on the document's bookmark provider, and shows
// what the view models hold as plain views (one row a bookmark or info entry).
package com.pspdfkit.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import app.bookmarks.ui.BookmarkItemContent
import app.bookmarks.ui.BookmarkItemDimensions
import app.bookmarks.ui.BookmarkListItemStyling
import androidx.lifecycle.ViewModelProvider
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.annotations.AnnotationListViewModel
import com.pspdfkit.internal.bookmarks.BookmarkListViewModel
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.documentinfo.DocumentInfoViewModel
import com.pspdfkit.internal.documentinfo.hasNoVisibleItems
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import com.pspdfkit.internal.views.outline.embed.EmbeddedFilesView
import com.pspdfkit.document.files.EmbeddedFile
import app.bookmarks.ui.BookmarkReorderJob
import items.ItemState
import snapshots.SnapshotStateMap

open class PdfOutlineView(context: Context) : FrameLayout(context) {
    private val owner = context as ComponentActivity
    internal val bookmarkListViewModel: BookmarkListViewModel =
        ViewModelProvider(owner, BookmarkListViewModel.getFactory())[BookmarkListViewModel::class.java]
    internal val annotationListViewModel: AnnotationListViewModel =
        ViewModelProvider(owner, AnnotationListViewModel.factory)[AnnotationListViewModel::class.java]
    internal val documentInfoViewModel: DocumentInfoViewModel =
        ViewModelProvider(owner, DocumentInfoViewModel.factory)[DocumentInfoViewModel::class.java]
    private var document: InternalDocument? = null
    private val bookmarkRows = ComposeView(context)
    private val documentInfoRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private val embeddedFilesView = EmbeddedFilesView(context) { _, file -> onEmbeddedFileTapped?.invoke(file) }

    /** Called with the embedded file whose row is tapped. */
    var onEmbeddedFileTapped: ((EmbeddedFile) -> Unit)? = null

    /** Called with the bookmark whose row is tapped (the viewer goes to its page). */
    var onBookmarkTapped: ((Bookmark) -> Unit)? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bookmarkRows)
            showBookmarks()
            addView(documentInfoRows)
            addView(embeddedFilesView)
        })
        val theme = OutlineViewTheme(context)
        bookmarkListViewModel.setThemeConfiguration(theme)
        documentInfoViewModel.setThemeConfiguration(theme)
        annotationListViewModel.setThemeConfiguration(theme)
        embeddedFilesView.applyTheme(theme)
    }

    fun setDocument(document: PdfDocument?, configuration: PdfConfiguration?) {
        val internalDocument = document as InternalDocument?
        this.document = internalDocument
        bookmarkListViewModel.attachAdapter(context, internalDocument, configuration)
        bookmarkListViewModel.setAddButtonEnabled(internalDocument != null)
        // The annotation list is shown only where the licence lets annotations be edited.
        annotationListViewModel.updateDocumentConfiguration(internalDocument, configuration)
        embeddedFilesView.loadDocument(internalDocument, configuration)
        if (internalDocument != null) documentInfoViewModel.setDocument(context, internalDocument) else documentInfoViewModel.reset()
        refreshBookmarks()
        showDocumentInfo()
    }

    /** Drawables of the provider are drawn over the bookmark thumbnails. */
    fun addDrawableProvider(provider: PdfDrawableProvider) = bookmarkListViewModel.addDrawableProvider(provider)

    fun removeDrawableProvider(provider: PdfDrawableProvider) = bookmarkListViewModel.removeDrawableProvider(provider)

    fun setPageIndex(pageIndex: Int) {
        bookmarkListViewModel.setCurrentPage(pageIndex)
    }

    /** Bookmarks the page shown now. */
    fun addBookmark(): Bookmark {
        val bookmark = Bookmark(bookmarkListViewModel.state.value.currentPage)
        checkNotNull(document).bookmarkProvider.addBookmark(bookmark)
        bookmarkListViewModel.setAddedBookmark(bookmark)
        refreshBookmarks()
        return bookmark
    }

    fun renameBookmark(bookmark: Bookmark, name: String) {
        if (!bookmarkListViewModel.state.value.bookmarkRenamingEnabled) return
        bookmark.name = name
        refreshBookmarks()
    }

    /** A drag from one row onto another: the first commit's reorder job moves them; the list order becomes their sort order. */
    fun moveBookmark(fromIndex: Int, toIndex: Int) {
        if (!bookmarkListViewModel.state.value.bookmarkEditingEnabled) return
        val bookmarks = bookmarkListViewModel.state.value.bookmarks.toMutableList()
        val reordering = object : runtime.MutableState {
            private var value: Any? = true
            override fun getValue(): Any? = value
            override fun setValue(value: Any?) { this.value = value }
        }
        BookmarkReorderJob(IndexState(fromIndex), IndexState(toIndex), reordering, null, SnapshotStateMap<Bookmark, ItemState>(), bookmarks)
            .invokeSuspend(kotlin.Unit)
        bookmarks.forEachIndexed { index, bookmark -> bookmark.sortKey = index }
        refreshBookmarks()
    }

    fun removeBookmark(bookmark: Bookmark) {
        if (!bookmarkListViewModel.state.value.bookmarkEditingEnabled) return
        checkNotNull(document).bookmarkProvider.removeBookmark(bookmark)
        refreshBookmarks()
    }

    private class IndexState(private var index: Int) : runtime.IntState {
        override fun getIntValue(): Int = index
        override fun setIntValue(value: Int) { index = value }
    }

    private fun refreshBookmarks() {
        bookmarkListViewModel.setBookmarks(document?.bookmarkProvider?.bookmarks ?: emptyList())
    }

    /** One row a bookmark, drawn by the first commit's bookmark item (thumbnail, name, preview, page). */
    private fun showBookmarks() {
        bookmarkRows.setContent {
            val state = bookmarkListViewModel.state.collectAsState().value
            val theme = state.themeConfiguration ?: return@setContent
            val styling = BookmarkListItemStyling(theme.bookmarksDragHandleIcon, theme.defaultTextColor, theme.defaultTextColor,
                theme.bookmarksCurrentPageColor)
            val dimensions = BookmarkItemDimensions(context, LocalDensity.current)
            Column {
                for (bookmark in state.bookmarks) {
                    BookmarkItemContent(bookmark, state, styling, isEditing = false, isHighlighted = bookmark === state.addedBookmark,
                        onBookMarkHighlighted = {}, values = dimensions,
                        modifier = Modifier.clickable { onBookmarkTapped?.invoke(bookmark) })
                }
            }
        }
    }

    private fun showDocumentInfo() {
        val state = documentInfoViewModel.readOnlyState.value
        documentInfoRows.removeAllViews()
        for (group in state.list) {
            if (group.hasNoVisibleItems(context, state.isInEditingMode)) continue
            documentInfoRows.addView(TextView(context).apply { text = group.title })
            for (item in group.items) {
                documentInfoRows.addView(TextView(context).apply { text = item.labelTitle + ": " + item.getLabelValue(context) })
            }
        }
    }

    /** The outline's pager adapter (not in this build: the outline pages are rows of this view). */
    class OutlinePagerAdapter

    companion object {
        /** A merged callback's outline branch; not in this build and reached by no caller in it. */
        @JvmStatic
        fun g(view: PdfOutlineView, document: PdfDocument, configuration: PdfConfiguration, adapter: OutlinePagerAdapter): Unit =
            throw UnsupportedOperationException("PdfOutlineView.g is not in this build")
    }
}
