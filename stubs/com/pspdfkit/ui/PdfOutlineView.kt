// Stand-in for the SDK's outline view: the side panel over the open document. It creates the first
// commit's panel view models (bookmark list, document info), feeds them the document and the
// document's bookmarks, performs the bookmark edits on the document's bookmark provider, and shows
// what the view models hold as plain views (one row a bookmark or info entry).
package com.pspdfkit.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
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
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Collections

class PdfOutlineView(context: Context) : FrameLayout(context) {
    private val owner = context as ComponentActivity
    internal val bookmarkListViewModel: BookmarkListViewModel =
        ViewModelProvider(owner, BookmarkListViewModel.getFactory())[BookmarkListViewModel::class.java]
    internal val annotationListViewModel: AnnotationListViewModel =
        ViewModelProvider(owner, AnnotationListViewModel.factory)[AnnotationListViewModel::class.java]
    internal val documentInfoViewModel: DocumentInfoViewModel =
        ViewModelProvider(owner, DocumentInfoViewModel.factory)[DocumentInfoViewModel::class.java]
    private var document: InternalDocument? = null
    private val bookmarkRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val documentInfoRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Called with the bookmark whose row is tapped (the viewer goes to its page). */
    var onBookmarkTapped: ((Bookmark) -> Unit)? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bookmarkRows)
            addView(documentInfoRows)
        })
        val theme = OutlineViewTheme(context)
        bookmarkListViewModel.setThemeConfiguration(theme)
        documentInfoViewModel.setThemeConfiguration(theme)
        annotationListViewModel.setThemeConfiguration(theme)
    }

    fun setDocument(document: PdfDocument?, configuration: PdfConfiguration?) {
        val internalDocument = document as InternalDocument?
        this.document = internalDocument
        bookmarkListViewModel.attachAdapter(context, internalDocument, configuration)
        bookmarkListViewModel.setAddButtonEnabled(internalDocument != null)
        // The annotation list is shown only where the licence lets annotations be edited.
        annotationListViewModel.updateDocumentConfiguration(internalDocument, configuration)
        if (internalDocument != null) documentInfoViewModel.setDocument(context, internalDocument) else documentInfoViewModel.reset()
        refreshBookmarks()
        showDocumentInfo()
    }

    fun setPageIndex(pageIndex: Int) {
        bookmarkListViewModel.setCurrentPage(pageIndex)
        showBookmarks()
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

    /** A drag from one row onto another swaps the two bookmarks; the list order becomes their sort order. */
    fun moveBookmark(fromIndex: Int, toIndex: Int) {
        if (!bookmarkListViewModel.state.value.bookmarkEditingEnabled) return
        val bookmarks = bookmarkListViewModel.state.value.bookmarks.toMutableList()
        if (fromIndex != toIndex) Collections.swap(bookmarks, fromIndex, toIndex)
        bookmarks.forEachIndexed { index, bookmark -> bookmark.sortKey = index }
        refreshBookmarks()
    }

    fun removeBookmark(bookmark: Bookmark) {
        if (!bookmarkListViewModel.state.value.bookmarkEditingEnabled) return
        checkNotNull(document).bookmarkProvider.removeBookmark(bookmark)
        refreshBookmarks()
    }

    private fun refreshBookmarks() {
        bookmarkListViewModel.setBookmarks(document?.bookmarkProvider?.bookmarks ?: emptyList())
        showBookmarks()
    }

    private fun showBookmarks() {
        val state = bookmarkListViewModel.state.value
        bookmarkRows.removeAllViews()
        val resolver = state.bookmarkMetadataResolver ?: return
        val thumbnailSize = resources.getDimension(com.pspdfkit.R.dimen.pspdf__bookmark_page_image_width)
        for (bookmark in state.bookmarks) {
            val row = LinearLayout(context)
            val thumbnail = ImageView(context)
            row.addView(thumbnail)
            row.addView(TextView(context).apply {
                text = bookmark.name ?: context.getString(com.pspdfkit.R.string.pspdf__bookmark)
            })
            row.addView(TextView(context).apply { text = resolver.getTitle(bookmark) })
            row.setOnClickListener { onBookmarkTapped?.invoke(bookmark) }
            resolver.loadThumbnail(bookmark, Size(thumbnailSize, thumbnailSize))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bitmap: Bitmap -> thumbnail.setImageBitmap(bitmap) }
            bookmarkRows.addView(row)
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
}
