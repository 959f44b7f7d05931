// Stand-in for the SDK's Compose document connection: what a document state reaches the viewer by.
package com.pspdfkit.jetpack.compose.interactors

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.ui.PdfUi

interface DocumentConnection {
    val showToolbarMenu: (Boolean) -> Unit
    val annotationConfigurationRegistry: AnnotationConfigurationRegistry
    val pdfUI: PdfUi

    fun addAnnotationToPage(annotation: Annotation, selectImmediately: Boolean)

    fun setPageIndex(pageIndex: Int)
}
