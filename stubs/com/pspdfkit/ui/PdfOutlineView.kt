// Stand-in for the SDK's outline view: the side panel over the open document. It lists the
// document's outline (built by the first commit's outline reader), creates the first commit's panel view models (bookmark list, document info), feeds them the document and the
// document's bookmarks, shows the document info through the first commit's document info tab, performs the bookmark edits on the document's bookmark provider, and shows
// what the bookmark view model holds as rows (one a bookmark) under a bar to add
// bookmarks and to edit them (rename, delete, drag onto another row to reorder). Where the licence lets annotations be
// listed (never with the licence stand-in), it lists the document's annotations with the first commit's list composable and
// loader (rows, page headers, count, bar: edit, reorder, swipe to remove, clear all).
package com.pspdfkit.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.bookmarks.ui.bookmarkItemActions
import com.pspdfkit.R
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
import com.pspdfkit.document.OutlineElement
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.annotations.AnnotationListViewModel
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.internal.ui.annotations.AnnotationsListComposable
import com.pspdfkit.internal.views.outline.annotations.AnnotationListProvider
import java.util.EnumSet
import com.pspdfkit.internal.bookmarks.BookmarkListViewModel
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.documentinfo.DocumentInfoViewModel
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import com.pspdfkit.internal.views.outline.DocumentInfoOutlineView
import com.pspdfkit.internal.views.outline.embed.EmbeddedFilesView
import com.pspdfkit.document.files.EmbeddedFile
import app.bookmarks.ui.BookmarkActionButtons
import app.bookmarks.ui.BookmarkListBottomBarStyling
import app.bookmarks.ui.BookmarkReorderCallback
import app.bookmarks.ui.BookmarkReorderObserver
import app.bookmarks.ui.BookmarkSelectionAction
import contexts.ContextScope
import functions.BookmarkCallback
import functions.ImageFileCreator
import kotlinx.coroutines.Dispatchers
import lazylist.ListScrollState
import items.ItemState
import snapshots.SnapshotStateMap

/**
 * Stacks the outline rows, the bookmark list with its rename field, the annotation list, the
 * document info and the embedded files in one vertical scroll, where the SDK's PdfOutlineView
 * shows them as tabbed pages. The context must be a ComponentActivity, because the three view
 * models are fetched from that activity. setDocument drives every section: it hands the document
 * to the view models and to the info and file views, restarts the annotation load and rebuilds the
 * outline rows from scratch. Bookmark edits go to the document's bookmark provider first.
 * refreshBookmarks then pushes the provider's list back into the view model, and the bookmark
 * composable redraws from that view model's state. One shared editing flag controls the bookmark
 * frame's drag handling, the rows' delete buttons and the rename on tap.
 */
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
    private val annotationRows = ComposeView(context)
    private val annotationEditing = mutableStateOf(false)

    /** While editing, a drag from one bookmark row onto another reorders them. */
    private val bookmarkFrame = object : FrameLayout(context) {
        private var dragFrom = -1

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            if (!editing.value) return false
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragFrom = rowAt(event.y)
            if (dragFrom >= 0) parent.requestDisallowInterceptTouchEvent(true)
            return event.actionMasked == MotionEvent.ACTION_MOVE && dragFrom >= 0
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP && dragFrom >= 0) {
                val dragTo = rowAt(event.y)
                if (dragTo >= 0) moveBookmark(dragFrom, dragTo)
                dragFrom = -1
            }
            return editing.value
        }

        /** The index of the bookmark row at [y]; the column's first child is the bar. */
        private fun rowAt(y: Float): Int {
            val column = bookmarkRows.getChildAt(0) as? android.view.ViewGroup ?: return -1
            for (index in 1 until column.childCount) {
                val row = column.getChildAt(index)
                if (y >= column.top + row.top && y < column.top + row.bottom) return index - 1
            }
            return -1
        }
    }.apply { addView(bookmarkRows) }
    private val documentInfoView = DocumentInfoOutlineView(context)
    private val outlineRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private val embeddedFilesView = EmbeddedFilesView(context) { _, file -> onEmbeddedFileTapped?.invoke(file) }

    /** Called with the embedded file whose row is tapped. */
    var onEmbeddedFileTapped: ((EmbeddedFile) -> Unit)? = null

    /** Called with the outline element whose row is tapped (the viewer runs its action). */
    var onOutlineElementTapped: ((OutlineElement) -> Unit)? = null

    /** Called with the annotation whose row is tapped in the annotation list. */
    var onAnnotationTapped: ((com.pspdfkit.annotations.Annotation) -> Unit)? = null

    /** Called with the bookmark whose row is tapped (the viewer goes to its page). */
    var onBookmarkTapped: ((Bookmark) -> Unit)? = null

    /** While editing, a row tap renames its bookmark and each row can be deleted. */
    private val editing = mutableStateOf(false)

    /** The bookmark last tapped or added, and where the list is scrolled to. */
    private val selectedBookmark = ValueState(null)
    private val bookmarkScroll = ListScrollState()

    /** The bookmarks shown now, read when used. */
    private val shownBookmarks = object : AbstractList<Bookmark>() {
        override val size: Int get() = bookmarkListViewModel.state.value.bookmarks.size
        override fun get(index: Int): Bookmark = bookmarkListViewModel.state.value.bookmarks[index]
    }
    private val newName = mutableStateOf("")
    private val nameField = EditText(context).apply {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) { newName.value = text.toString() }
        })
    }
    private val nameActions = ComposeView(context)
    private val renameRow = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = GONE
        addView(nameField)
        addView(nameActions)
    }

    init {
        // Longer than the panel, it scrolls.
        addView(android.widget.ScrollView(context).apply { addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(outlineRows)
            addView(bookmarkFrame)
            addView(renameRow)
            showBookmarks()
            addView(annotationRows)
            showAnnotations()
            addView(documentInfoView)
            addView(embeddedFilesView)
        }) })
        val theme = OutlineViewTheme(context)
        bookmarkListViewModel.setThemeConfiguration(theme)
        documentInfoView.applyTheme(theme)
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
        loadAnnotations()
        embeddedFilesView.loadDocument(internalDocument, configuration)
        documentInfoView.loadDocument(internalDocument, configuration)
        refreshBookmarks()
        outlineRows.removeAllViews()
        showOutline(internalDocument?.outline.orEmpty(), 0)
    }

    /** One row an outline element, indented by its depth; the children of expanded elements follow it. */
    private fun showOutline(elements: List<OutlineElement>, depth: Int) {
        for (element in elements) {
            outlineRows.addView(TextView(context).apply {
                text = listOfNotNull(element.title, element.pageLabel).joinToString("  ")
                setTextColor(element.color)
                setTypeface(typeface, element.style)
                setPadding(depth * 24, 0, 0, 0)
                setOnClickListener { onOutlineElementTapped?.invoke(element) }
            })
            if (element.isExpanded) showOutline(element.children, depth + 1)
        }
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

    /**
     * A drag from one row onto another: the first commit's drag callback flags the move, its reorder
     * observer starts the reorder job that moves them (at once, on this thread); the list order
     * becomes their sort order.
     */
    fun moveBookmark(fromIndex: Int, toIndex: Int) {
        if (!bookmarkListViewModel.state.value.bookmarkEditingEnabled) return
        val bookmarks = bookmarkListViewModel.state.value.bookmarks.toMutableList()
        val reordering = ValueState(false)
        val from = IndexState(-1)
        val to = IndexState(-1)
        BookmarkReorderCallback(reordering, from, to).invoke(fromIndex, toIndex)
        BookmarkReorderObserver(from, to, reordering, null, SnapshotStateMap<Bookmark, ItemState>(), bookmarks)
            .invoke(ContextScope(Dispatchers.Unconfined), null)
        bookmarks.forEachIndexed { index, bookmark -> bookmark.sortKey = index }
        refreshBookmarks()
    }

    /** The first commit's loader of the annotation list: it hands the view model each page's annotations as they load. */
    private val annotationListProvider = AnnotationListProvider(EnumSet.allOf(AnnotationType::class.java),
        { items, isLoading -> annotationListViewModel.setAnnotations(items.toList(), isLoading) }, null)

    /** The document's listed annotations, where the licence lets them be listed; the view model adds the page headers. */
    private fun loadAnnotations() {
        annotationListProvider.cancelLoading()
        annotationListProvider.documentModel = document
        annotationListProvider.configuration = annotationListViewModel.uiState.value.configuration
        if (document != null && annotationListViewModel.uiState.value.areAnnotationsSupported) annotationListProvider.loadAnnotations()
        else annotationListViewModel.setAnnotations(emptyList(), false)
    }

    /**
     * The annotation list by the first commit's list composable: page headers, rows (dragged to reorder and swiped
     * away while editing), the count, the bar (edit, clear all) and the clear-all dialog; the loader does the edits.
     */
    private fun showAnnotations() {
        annotationRows.setContent {
            val state = annotationListViewModel.uiState.collectAsState().value
            if (!state.areAnnotationsSupported) return@setContent
            AnnotationsListComposable(state.copy(isEditing = annotationEditing.value && state.annotationEditingEnabled),
                { item -> item.annotation?.let { onAnnotationTapped?.invoke(it) } },
                { item -> annotationListProvider.removeItem(item) },
                { item, destination, direction -> annotationListProvider.swapItems(item, destination, direction) },
                { annotationListProvider.removeAllItems() },
                { annotationEditing.value = !annotationEditing.value }, Modifier)
        }
    }

    fun removeBookmark(bookmark: Bookmark) {
        if (!bookmarkListViewModel.state.value.bookmarkEditingEnabled) return
        checkNotNull(document).bookmarkProvider.removeBookmark(bookmark)
        refreshBookmarks()
    }

    fun setBookmarkEditingEnabled(enabled: Boolean) = bookmarkListViewModel.setBookmarkEditingEnabled(enabled)

    /** The name field under the list, with the first commit's dismiss and confirm buttons. */
    private fun startRenaming(bookmark: Bookmark) {
        nameField.setText(bookmark.name.orEmpty())
        nameActions.setContent {
            bookmarkItemActions({ renameRow.visibility = GONE }, { name ->
                renameBookmark(bookmark, name)
                renameRow.visibility = GONE
            }, stringResource(R.string.pspdf__cancel), newName, stringResource(R.string.pspdf__save))()
        }
        renameRow.visibility = VISIBLE
    }

    private class IndexState(private var index: Int) : runtime.IntState {
        override fun getIntValue(): Int = index
        override fun setIntValue(value: Int) { index = value }
    }

    private class ValueState(private var value: Any?) : runtime.MutableState {
        override fun getValue(): Any? = value
        override fun setValue(value: Any?) { this.value = value }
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
            val isEditing = editing.value && state.bookmarkEditingEnabled
            Column {
                // The first commit's bar: add the page shown now (then the list goes to the new bookmark); edit, or done
                // editing (the done icon). Without bookmark editing there is no bar.
                val barStyling = BookmarkListBottomBarStyling(theme.bookmarksBarBackgroundColor, theme.bookmarksAddIcon,
                    if (isEditing) theme.bookmarksDoneIcon else theme.bookmarksEditIcon, theme.bookmarksBarIconColor)
                val onAdd = object : ImageFileCreator {
                    override fun invoke(): Any = BookmarkSelectionAction(object : ImageFileCreator {
                        override fun invoke(): Any { addBookmark(); return kotlin.Unit }
                    }, ContextScope(Dispatchers.Unconfined), state, shownBookmarks, bookmarkScroll, selectedBookmark).invoke()
                }
                val onEdit = object : ImageFileCreator {
                    override fun invoke(): Any { editing.value = !isEditing; renameRow.visibility = GONE; return kotlin.Unit }
                }
                BookmarkActionButtons.showBookmarkActions(barStyling, onAdd, onEdit, isEditing, state.addButtonEnabled,
                    state.bookmarkEditingEnabled, dimensions, Modifier)
                // Each row keeps its remembered values (its page label) with its bookmark when the rows move.
                for (bookmark in state.bookmarks) key(bookmark) { Row {
                    BookmarkItemContent(bookmark, state, styling, isEditing = isEditing, isHighlighted = bookmark === state.addedBookmark,
                        onBookMarkHighlighted = {}, values = dimensions,
                        modifier = Modifier.clickable {
                            // The first commit's tap: while editing it asks for the rename, where renaming is on; otherwise it
                            // goes to the bookmark's page.
                            val renaming = ValueState(false)
                            val toPage = object : BookmarkCallback {
                                override fun invoke(p1: Any?): Any? { onBookmarkTapped?.invoke(p1 as Bookmark); return kotlin.Unit }
                            }
                            BookmarkSelectionAction(bookmark, state, toPage, selectedBookmark, ValueState(isEditing), renaming).invoke()
                            if (renaming.getValue() == true) startRenaming(bookmark)
                        })
                    if (isEditing) IconButton(onClick = { removeBookmark(bookmark) }) {
                        Icon(painterResource(theme.bookmarksDeleteIcon), stringResource(R.string.pspdf__delete))
                    }
                } }
            }
        }
    }

    /** The outline's pager adapter (not in this build: the outline pages are rows of this view). */
    class OutlinePagerAdapter

    /** Gives the outline pages their content (not in this build: the outline is read by this view). */
    interface DocumentOutlineProvider

    companion object {
        /** An annotation type filter's outline branch: the outline's pager adapter is not in this build. */
        @JvmStatic
        fun applyEnumSetToOutlineAdapter(types: java.util.EnumSet<*>, adapter: OutlinePagerAdapter): Unit =
            throw UnsupportedOperationException("PdfOutlineView.applyEnumSetToOutlineAdapter is not in this build")

        /** A merged callback's outline branch; not in this build and reached by no caller in it. */
        @JvmStatic
        fun g(view: PdfOutlineView, document: PdfDocument, configuration: PdfConfiguration, adapter: OutlinePagerAdapter): Unit =
            throw UnsupportedOperationException("PdfOutlineView.g is not in this build")

        /** A merged callback's outline-provider branch; its pager adapter is not in this build and no caller reaches it. */
        @JvmStatic
        fun n(view: PdfOutlineView, provider: DocumentOutlineProvider, adapter: OutlinePagerAdapter): Unit =
            throw UnsupportedOperationException("PdfOutlineView.n is not in this build")

        /** The drawable provider listener's outline branch: the outline's pager adapter is not in this build. */
        @JvmStatic
        fun addDrawableProviderToAdapter(provider: PdfDrawableProvider, adapter: OutlinePagerAdapter): Unit =
            throw UnsupportedOperationException("PdfOutlineView.addDrawableProviderToAdapter is not in this build")

        /** The drawable provider listener's removing outline branch: the outline's pager adapter is not in this build. */
        @JvmStatic
        fun removeDrawableProviderFromAdapter(provider: PdfDrawableProvider, adapter: OutlinePagerAdapter): Unit =
            throw UnsupportedOperationException("PdfOutlineView.removeDrawableProviderFromAdapter is not in this build")
    }
}
