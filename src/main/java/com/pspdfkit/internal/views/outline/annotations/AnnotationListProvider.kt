/*
 * Builds and maintains the list of annotations shown in an outline view. It reads each page's
 * annotations from the document model, turns those of the listed types into outline items, and
 * reports the growing list to the listener along with a flag that says whether loading is still
 * running. Loading, removal and reordering all change the same items list, and each change is
 * followed by a listener callback. A non-null loadingDisposable marks a load in progress.
 * documentModel and configuration must be set first, because loading, removing and reordering do
 * no work while the one they need is null.
 */
package com.pspdfkit.internal.views.outline.annotations

import B9.Disposable
import D9.Consumer
import D9.Function
import D9.Predicate
import Ib.CoroutineScope
import Ib.P_2
import Ib.launch
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.undo.annotations.EditListener
import com.pspdfkit.internal.utilities.AnnotationPropertySupport
import com.pspdfkit.internal.utilities.threading.dispose
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.n_2 as Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import java.util.Collections
import java.util.EnumSet
import kotlin.math.min

internal class AnnotationListProvider(
    listedAnnotationTypes: EnumSet<AnnotationType>,
    private val listener: AnnotationListListener,
    private val onEditRecordedListener: EditListener?,
) {
    /**
     * Read each time a page's annotations are filtered, so a change applies only to pages loaded
     * afterwards, not to items already in the list.
     */
    var listedAnnotationTypes: EnumSet<AnnotationType> = listedAnnotationTypes

    fun interface AnnotationListListener {
        /**
         * Apart from the first empty report of a load, every call passes the provider's own
         * mutable items list, not a copy.
         */
        fun onAnnotationsChanged(annotations: List<OutlineAnnotationItem>, isLoadingAnnotations: Boolean)
    }

    /**
     * Non-null from the start of a load until clearLoadingState runs; removals use it to decide
     * the loading flag they report.
     */
    private var loadingDisposable: Disposable? = null

    var documentModel: InternalDocument? = null
    var configuration: PdfConfiguration? = null

    /**
     * Copied into each item when it is created, so changing it later does not affect items already
     * loaded.
     */
    var emitsUpdates: Boolean = true

    private val items = mutableListOf<OutlineAnnotationItem>()

    private class MoveAnnotationMapper(
        private val documentModel: InternalDocument,
        private val annotation: Annotation,
        private val moveDirection: Int,
    ) : Function<Int, Completable> {
        // Moves the annotation to the swap annotation's z-index plus the offset: z-index 5 with
        // offset 1 gives 6, and offset 0 at either end of the list gives 5.
        override fun apply(t: Int): Completable {
            return documentModel.annotationProvider.moveAnnotationAsync(annotation, t + moveDirection)
        }
    }

    /**
     * Restarts loading from scratch: it drops any running load and all current items, then appends
     * pages in index order.
     */
    fun loadAnnotations() {
        documentModel?.let { document ->
            loadingDisposable = loadingDisposable.dispose()
            items.clear()

            // Reports an empty list that is marked as loading, so the view can show progress
            // before any page arrives.
            listener.onAnnotationsChanged(emptyList(), true /* isLoadingAnnotations */)

            // The page count is capped, so a 2,500-page document logs this warning and only 2,000
            // pages are requested.
            if (document.pageCount > MAX_PAGE_COUNT) {
                PdfLog.w(TAG, "Only loading annotations from first ${MAX_PAGE_COUNT} pages into annotation list.")
            }

            val pageAnnotations = M9.D(
                Observable.j(0, min(document.pageCount, MAX_PAGE_COUNT)),
                Function { pageIndex: Int ->
                    loadPageAnnotations(document, pageIndex)
                },
                1
            )
                .o(W9.f_2.c)
                .i(A9.c_2.a())

            // Appends each page's items and reports the accumulated list, still flagged as
            // loading.
            val observer = H9.i_2(Consumer { loadedItems: List<OutlineAnnotationItem> ->
                items.addAll(loadedItems)
                listener.onAnnotationsChanged(items, true /* isLoadingAnnotations */)
            }, F9.f_2.e)

            // Resets the loading state once loading ends.
            M9.n_2(pageAnnotations, { clearLoadingState() }, 0)
                .c(NonEmptyListPredicate)
                .m(observer)

            // Kept so a later load or cancelLoading can dispose this subscription.
            loadingDisposable = observer
        }
    }

    /**
     * Keeps whatever pages were loaded before the cancel and reports them as final.
     */
    fun cancelLoading() {
        loadingDisposable = loadingDisposable.dispose()
        listener.onAnnotationsChanged(items, false /* isLoadingAnnotations */)
    }

    /**
     * Only items that the configuration allows to be removed are touched. Form elements have their
     * fields reset, and annotations are removed inside one recordEdits call that reports to
     * onEditRecordedListener. The document work is launched in a coroutine, while the list is
     * shortened and reported right away without waiting for it.
     */
    fun removeAllItems() {
        val configuration = this.configuration ?: return
        val itemsToRemove = items.filter { it.isRemovable(configuration) }
        val formElements = itemsToRemove.filterIsInstance<OutlineAnnotationItem.FormElementItem>()
        val annotations = itemsToRemove.filterIsInstance<OutlineAnnotationItem.AnnotationItem>()

        CoroutineScope(P_2.a).launch {
            formElements.forEach { resetFormElement(it) }

            documentModel?.annotationProvider?.let { provider ->
                provider.recordEdits(onEditRecordedListener) {
                    annotations.forEach { provider.removeAnnotationFromPage(it.annotation) }
                }
            }
        }
        items.removeAll(itemsToRemove)

        listener.onAnnotationsChanged(items, isLoadingAnnotations = loadingDisposable != null)
    }

    private fun moveItem(
        annotationItem: OutlineAnnotationItem,
        destinationAnnotationItem: OutlineAnnotationItem,
        moveDirection: Int
    ) {
        documentModel?.let { document ->
            // Find item to move and item to swap with.
            val itemIndex = items.indexOf(annotationItem)
            val swapIndex = items.indexOf(destinationAnnotationItem)

            val itemAnnotation = annotationItem.annotation
            // The annotation whose z-index is borrowed sits one step past the destination in the
            // move direction; at either end of the list the destination's own z-index is used.
            val swapItem = items.getOrNull(swapIndex + moveDirection)
            val swapAnnotation = (swapItem ?: destinationAnnotationItem).annotation
            val zIndexOffset = if (swapItem != null) moveDirection else 0

            // The z-index change runs only if both annotations exist, but the list reorder below
            // happens either way.
            if (itemAnnotation != null && swapAnnotation != null) {
                // First, get the new zIndex, then move the annotation.
                I9.b_2(
                    4,
                    document.annotationProvider.getZIndexAsync(swapAnnotation),
                    MoveAnnotationMapper(document, itemAnnotation, zIndexOffset)
                ).f()
            }

            // Shifts the item step by step until it sits at the destination index. Example:
            // [A,B,C,D] with A at 0 and destination 2 gives [B,C,A,D]. Moving from 3 to 1 gives
            // [A,D,B,C].
            if (itemIndex < swapIndex) {
                for (i in itemIndex until swapIndex) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in itemIndex downTo swapIndex + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }

            listener.onAnnotationsChanged(items, false /* isLoadingAnnotations */)
        }
    }

    /**
     * Accepts only non-empty page lists, so pages with no listed annotations cause no listener
     * call.
     */
    private object NonEmptyListPredicate : Predicate<List<OutlineAnnotationItem>> {
        override fun test(t: List<OutlineAnnotationItem>): Boolean = t.isNotEmpty()
    }

    /**
     * Keeps the annotations whose type is listed and that AnnotationPropertySupport reports as
     * listable. Widget annotations that have a form element become FormElementItem, and every
     * other annotation becomes AnnotationItem.
     */
    private fun loadPageAnnotations(
        document: PdfDocument,
        pageIndex: Int
    ): Single<List<OutlineAnnotationItem>> =
        document.annotationProvider.getAnnotationsAsync(pageIndex)
            .d(ReverseListMapper)
            .c { annotation ->
                listedAnnotationTypes.contains(annotation.type) &&
                    AnnotationPropertySupport.isListable(annotation)
            }
            .h { annotation ->
                if (annotation is WidgetAnnotation) {
                    when (val formElement = annotation.formElement) {
                        null -> OutlineAnnotationItem.AnnotationItem(
                            annotation,
                            emitsUpdates
                        )

                        else -> OutlineAnnotationItem.FormElementItem(
                            annotation,
                            formElement,
                            emitsUpdates
                        )
                    }
                } else {
                    OutlineAnnotationItem.AnnotationItem(annotation, emitsUpdates)
                }
            }
            .r()

    /**
     * Throws IllegalStateException if the item cannot be reordered or is not an annotation or form
     * element item. It does nothing while configuration is null.
     */
    fun swapItems(
        annotation: OutlineAnnotationItem,
        destinationAnnotation: OutlineAnnotationItem,
        moveDirection: Int
    ) {
        configuration?.let { configuration ->
            if (!annotation.isReorderable(configuration)) {
                throw IllegalStateException("Annotations can't be reordered.")
            }
            check(annotation is OutlineAnnotationItem.AnnotationItem || annotation is OutlineAnnotationItem.FormElementItem) {
                "Only list items that are annotations can be swapped."
            }

            moveItem(annotation, destinationAnnotation, moveDirection)
        }
    }

    /**
     * Reports the list even if nothing was removed, for example when the item is not removable.
     */
    fun removeItem(item: OutlineAnnotationItem) {
        deleteItem(item)
        listener.onAnnotationsChanged(items, isLoadingAnnotations = loadingDisposable != null)
    }

    /**
     * Items that are not removable, and items of any other kind, stay in the list.
     */
    private fun deleteItem(item: OutlineAnnotationItem) {
        configuration?.let { configuration ->
            if (!item.isRemovable(configuration)) return

            when (item) {
                is OutlineAnnotationItem.AnnotationItem -> {
                    deleteAnnotationItem(item)
                }

                is OutlineAnnotationItem.FormElementItem -> {
                    resetFormElement(item)
                }

                else -> return@let
            }
            items.remove(item)
        }
    }

    /**
     * Reverses the list it is given in place, so the incoming list itself is changed, before
     * handing it to Observable.f.
     */
    private object ReverseListMapper : Function<List<Annotation>, ObservableSource<Annotation>> {
        override fun apply(t: List<Annotation>): ObservableSource<Annotation> {
            Collections.reverse(t)
            return Observable.f(t)
        }
    }

    /**
     * Sends the final report with loading set to false, then clears the disposable so later
     * removals also report that loading is not running.
     */
    private fun clearLoadingState() {
        listener.onAnnotationsChanged(items, false)
        loadingDisposable = null
    }

    private fun deleteAnnotationItem(annotation: OutlineAnnotationItem.AnnotationItem) {
        documentModel?.let {
            val provider = it.annotationProvider
            provider?.removeAnnotationFromPage(annotation.annotation)
        }
    }

    /**
     * A form element is cleared by resetting its field rather than by removing its widget
     * annotation from the page.
     */
    private fun resetFormElement(formElement: OutlineAnnotationItem.FormElementItem) =
        formElement.formElement.formField.reset()

    companion object {
        private const val TAG = "PSPDF.AnnotListProvider"
        private const val MAX_PAGE_COUNT = 2000
    }

}
