// Stand-in for the SDK's annotation list panel state: the listed items (with page headers) and the
// switches the panel shows them by; whether it is being edited, the count (headers left out) and what it shows of it.
package com.pspdfkit.internal.annotations

import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem

internal data class AnnotationListState(
    val visible: Boolean = false,
    val themeConfiguration: OutlineViewTheme? = null,
    val annotationListReorderingEnabled: Boolean = false,
    val expanded: Boolean = false,
    val configuration: PdfConfiguration? = null,
    val areAnnotationsSupported: Boolean = false,
    val annotationEditingEnabled: Boolean = true,
    val annotations: List<OutlineAnnotationItem> = emptyList(),
    val isLoadingAnnotations: Boolean = false,
    val isEditing: Boolean = false,
) {
    /** The listed annotations, page headers left out. */
    val annotationCount: Int get() = annotations.count { it !is OutlineAnnotationItem.PageHeaderItem }

    /** Nothing listed and nothing loading: the list says there are no annotations. */
    val isEmpty: Boolean get() = !isLoadingAnnotations && annotations.isEmpty()

    /** The count (and the loading indicator) under the list, while loading or once there is something listed. */
    val hasFooter: Boolean get() = isLoadingAnnotations || annotations.isNotEmpty()

    /** The bar (edit, clear all) shows where annotation editing is on. */
    val isToolbarVisible: Boolean get() = annotationEditingEnabled

    /** While editing, an annotation row that the configuration lets be moved or removed can be dragged and swiped away. */
    fun isItemEditable(index: Int): Boolean {
        val item = annotations.getOrNull(index) ?: return false
        val configuration = configuration ?: return false
        return isEditing && annotationEditingEnabled && item.isReorderable(configuration)
    }
}
