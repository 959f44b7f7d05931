/*
 * Holds the bookmark list's UI state in a single StateFlow. Each setter replaces the current
 * snapshot with a modified copy. attachAdapter builds the BookmarkItemProvider. setBookmarks then
 * copies that provider into the state as the metadata resolver, so attachAdapter has to run first
 * or the resolver stays null. Adding or removing a drawable provider re-subscribes, so the adapter
 * receives the current provider list on the main thread.
 */
package com.pspdfkit.internal.bookmarks

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.utilities.threading.disposeAndRun
import com.pspdfkit.internal.views.adapters.bookmarks.BookmarkItemProvider
import com.pspdfkit.internal.views.drawables.DrawableProviderManager
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class BookmarkListViewModel : ViewModel() {

    // cached fields
    private var bookmarksAdapter: BookmarkItemProvider? = null
    /**
     * Replaced on every subscribeDrawables call, so at most one reference is kept.
     */
    private var pdfDrawableSubscription: Disposable? = null
    private val drawableProviders = DrawableProviderManager<PdfDrawableProvider>()

    // viewModel state
    private val mutableState = MutableStateFlow(BookmarkListState())
    /**
     * Read-only view for observers; all writes go through mutableState.update.
     */
    val state: StateFlow<BookmarkListState> = mutableState.asStateFlow()

    // API setters
    fun setBookmarkRenamingEnabled(bookmarkRenamingEnabled: Boolean) {
        // update may re-run this lambda if another thread changed the state meanwhile, so the
        // lambdas must stay free of side effects.
        mutableState.update { currentState ->
            currentState.copy(bookmarkRenamingEnabled = bookmarkRenamingEnabled)
        }
    }

    fun setShowPageLabels(showPageLabels: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(showPageLabels = showPageLabels)
        }
    }

    fun setIsParentVisible(visible: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(isParentVisible = visible)
        }
    }

    fun setThemeConfiguration(themeConfiguration: OutlineViewTheme) {
        mutableState.update { currentState ->
            currentState.copy(themeConfiguration = themeConfiguration)
        }
    }

    /**
     * The adapter is captured at call time; if attachAdapter runs afterwards, the state keeps the
     * old or null resolver until setBookmarks is called again.
     */
    fun setBookmarks(bookmarks: List<Bookmark>) {
        mutableState.update { currentState ->
            currentState.copy(bookmarks = bookmarks, bookmarkMetadataResolver = bookmarksAdapter)
        }
    }

    fun setAddButtonEnabled(addButtonEnabled: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(addButtonEnabled = addButtonEnabled)
        }
    }

    fun setAddedBookmark(bookmark: Bookmark) {
        mutableState.update { currentState ->
            currentState.copy(addedBookmark = bookmark)
        }
    }

    /**
     * The set is copied rather than mutated, because earlier snapshots share it and an in-place
     * change would alter state already emitted. Adding page 3 twice yields an equal state, so the
     * StateFlow emits nothing the second time.
     */
    fun addDirtyPage(pageIndex: Int) {
        mutableState.update { currentState ->
            val newDirtyPages = currentState.dirtyPages.toMutableSet()
            newDirtyPages.add(pageIndex)
            currentState.copy(dirtyPages = newDirtyPages)
        }
    }

    fun setBookmarkEditingEnabled(bookmarkEditingEnabled: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(bookmarkEditingEnabled = bookmarkEditingEnabled)
        }
    }

    fun setCurrentPage(pageIndex: Int) {
        mutableState.update { currentState ->
            currentState.copy(currentPage = pageIndex)
        }
    }

    fun setRedactionAnnotationPreviewEnabled(redactionAnnotationPreviewEnabled: Boolean) {
        // Only forwards the flag to the adapter and leaves the state unchanged; with no adapter
        // attached this does nothing.
        bookmarksAdapter?.setDirty(redactionAnnotationPreviewEnabled)
    }

    // View model logic

    /**
     * Creates the [BookmarkItemProvider] for the given document and configuration,
     * or clears it if either of them is missing.
     */
    fun attachAdapter(
        context: Context,
        document: InternalDocument?,
        configuration: PdfConfiguration?,
    ) {
        // If either argument is null, the adapter is dropped, but any drawable subscription is
        // left as it was.
        if (document != null && configuration != null) {
            bookmarksAdapter = BookmarkItemProvider(document, context, configuration)
            // Re-subscribing hands the new adapter the providers registered before it existed.
            subscribeDrawables()
        } else {
            bookmarksAdapter = null
        }
    }

    /**
     * Add PDF drawableProvider.
     */
    fun addDrawableProvider(drawableProvider: PdfDrawableProvider) {
        // Re-subscribing is needed because the existing subscription took only one emission.
        drawableProviders.addProvider(drawableProvider)
        subscribeDrawables()
    }

    /**
     * Remove PDF drawableProvider.
     */
    fun removeDrawableProvider(drawableProvider: PdfDrawableProvider) {
        drawableProviders.removeProvider(drawableProvider)
        subscribeDrawables()
    }

    private fun subscribeDrawables() {
        // The old subscription passes through disposeAndRun before a new one is stored. take(1)
        // below means later provider changes reach the adapter only through these
        // re-subscriptions. The adapter is read when the emission arrives, not when the
        // subscription is made.
        pdfDrawableSubscription = pdfDrawableSubscription.disposeAndRun()

        // Hands the current list of providers to the adapter once.
        pdfDrawableSubscription = drawableProviders
            .observeProviders()
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe { newProviders: List<PdfDrawableProvider> -> bookmarksAdapter?.setDrawableProviders(newProviders) }
    }

    /**
     * Companion holding the factory used to create the ViewModel.
     */
    companion object {
        /**
         * Ignores modelClass and always builds a fresh BookmarkListViewModel. getFactory returns
         * this same object on every call.
         */
        private val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                return BookmarkListViewModel() as T
            }
        }

        /**
         * our static factory object
         */
        fun getFactory(): ViewModelProvider.Factory {
            return FACTORY
        }
    }
}
