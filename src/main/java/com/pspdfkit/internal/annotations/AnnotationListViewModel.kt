/*
 * Keeps the annotation outline view's state in one immutable AnnotationListState inside a
 * StateFlow, and observers read it through uiState. Each setter writes its change with update and
 * copy, so fields changed by other calls survive. setAnnotations also sorts the items by page and
 * puts a page header before each page's group. The factory in the companion lets ViewModelProvider
 * create the model without arguments.
 */
package com.pspdfkit.internal.annotations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem
import java.util.Comparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Manages the [DownloadItem] state holding the list of [OutlineAnnotationItem]
 * that are displayed on the annotation outline view.
 */
internal class AnnotationListViewModel : androidx.lifecycle.ViewModel() {

    /**
     * Only this class writes the state, and every change goes through update so that concurrent
     * writers don't lose each other's fields.
     */
    private val state: MutableStateFlow<AnnotationListState> = MutableStateFlow(AnnotationListState())

    /**
     * Read-only view of state for observers, which always see the latest full snapshot.
     */
    val uiState: StateFlow<AnnotationListState> = state.asStateFlow()

    fun setVisible(visible: Boolean) {
        state.update { currentState ->
            currentState.copy(visible = visible)
        }
    }

    fun setThemeConfiguration(themeConfiguration: OutlineViewTheme) {
        state.update { currentState ->
            currentState.copy(themeConfiguration = themeConfiguration)
        }
    }

    fun setAnnotationListReorderingEnabled(annotationListReorderingEnabled: Boolean) {
        state.update { currentState ->
            currentState.copy(annotationListReorderingEnabled = annotationListReorderingEnabled)
        }
    }

    /**
     * Flips the expanded flag, so two calls bring back the earlier value.
     */
    fun toggleExpanded() {
        state.update { currentState ->
            currentState.copy(expanded = !state.value.expanded)
        }
    }

    fun updateDocumentConfiguration(document: InternalDocument?, configuration: PdfConfiguration?) {
        // The flag is false when either argument is null, so a missing document or configuration
        // turns annotations off whatever the feature flags say.
        val areAnnotationsSupported = configuration != null && document != null && FeatureFlags.getInstance().supportsAnnotations(configuration)
        state.update { currentState ->
            currentState.copy(
                configuration = configuration,
                areAnnotationsSupported = areAnnotationsSupported
            )
        }
    }

    fun setAnnotationEditingEnabled(annotationEditingEnabled: Boolean) {
        state.update { currentState ->
            currentState.copy(annotationEditingEnabled = annotationEditingEnabled)
        }
    }

    fun setAnnotations(annotations: List<OutlineAnnotationItem>, isLoadingAnnotations: Boolean) {
        // sortedWith is stable, so items on the same page keep the order in which they were
        // passed.
        val sortedAnnotations = annotations.sortedWith(PageIndexComparator())
        state.update { currentState ->
            val sortedAnnotationsWithPageHeader = mutableListOf<OutlineAnnotationItem>()
            // The new list replaces the old one, so page headers start fresh.
            var previousPage = -1
            // Example: pages [2, 0, 2, -1] sort to [-1, 0, 2, 2] and become item(-1), header(0),
            // item(0), header(2), item(2), item(2).
            sortedAnnotations.forEach {
                // Incoming headers are dropped so that headers are never duplicated when an
                // already headed list is passed back in.
                if (it is OutlineAnnotationItem.PageHeaderItem) {
                    // Ignore existing headers.
                    return@forEach
                }
                val pageIndex = it.pageIndex
                if (pageIndex != previousPage) {
                    // Items with a negative page index get no header and leave previousPage
                    // unchanged, and they sort ahead of all paged items.
                    if (pageIndex > -1) {
                        sortedAnnotationsWithPageHeader.add(OutlineAnnotationItem.PageHeaderItem(pageIndex))
                        previousPage = pageIndex
                    }
                }
                sortedAnnotationsWithPageHeader.add(it)
            }
            currentState.copy(annotations = sortedAnnotationsWithPageHeader, isLoadingAnnotations = isLoadingAnnotations)
        }
    }

    /**
     * Compares only pageIndex, so items on the same page count as equal and their order comes from
     * the stable sort.
     */
    private class PageIndexComparator : Comparator<OutlineAnnotationItem> {
        override fun compare(o1: OutlineAnnotationItem, o2: OutlineAnnotationItem): Int {
            return o1.pageIndex.compareTo(o2.pageIndex)
        }
    }

    companion object {
        /**
         * Ignores modelClass and always builds an AnnotationListViewModel, so the unchecked cast
         * only works when that class is requested.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return AnnotationListViewModel() as T
            }
        }
    }
}
