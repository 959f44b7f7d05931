package com.pspdfkit.jetpack.compose.interactors

import androidx.compose.runtime.Composable
import com.pspdfkit.internal.jetpack.compose.ComposeDocumentManagerImpl

/**
 * Composable function that provides a default document manager for the currently open document.
 *
 * @param documentListeners Listeners that will be called when the document triggers any events.
 * @param annotationListeners Set of listeners that get notified whenever annotations
 * are added/removed or annotation's properties are changed.
 * @param uiListeners Set of listeners that gets notified whenever user triggers some interaction
 * with the UI.
 */
@Composable
fun getDefaultDocumentManager(
    documentListeners: DocumentListener = DefaultListeners.documentListeners(),
    annotationListeners: AnnotationListener = DefaultListeners.annotationListeners(),
    uiListeners: UiListener = DefaultListeners.uiListeners()
): DocumentManager {
    // No remember is used here, so every call, including each recomposition, builds a new manager.
    // The three listener objects are passed through in this order, with the DefaultListeners
    // versions used for any that are omitted.
    return ComposeDocumentManagerImpl(documentListeners, annotationListeners, uiListeners)
}
