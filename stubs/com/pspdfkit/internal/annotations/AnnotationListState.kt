// Stand-in for the SDK's annotation list panel state: the listed items (with page headers) and the
// switches the panel shows them by.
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
)
