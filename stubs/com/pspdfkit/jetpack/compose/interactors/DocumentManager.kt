// Stand-in for the SDK's Compose document manager interface: the listener sets a view is given.
package com.pspdfkit.jetpack.compose.interactors

interface DocumentManager {
    val documentListener: DocumentListener
    val annotationListener: AnnotationListener
    val uiListener: UiListener
}
