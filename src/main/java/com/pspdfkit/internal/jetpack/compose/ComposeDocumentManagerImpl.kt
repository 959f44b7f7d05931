/*
 * Immutable holder that exposes the three listener objects it is constructed with as the
 * DocumentManager properties, and adds no behaviour of its own.
 */
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.jetpack.compose.interactors.AnnotationListener
import com.pspdfkit.jetpack.compose.interactors.DocumentListener
import com.pspdfkit.jetpack.compose.interactors.DocumentManager
import com.pspdfkit.jetpack.compose.interactors.UiListener

internal class ComposeDocumentManagerImpl(
    override val documentListener: DocumentListener,
    override val annotationListener: AnnotationListener,
    override val uiListener: UiListener,
) : DocumentManager
