package com.pspdfkit.jetpack.compose.views

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fragmentview.ComposePdfFragmentView
import fragmenthost.currentBookmarkHost
import com.pspdfkit.jetpack.compose.interactors.DocumentManager
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi

/**
 * Create a [DocumentView] to display a PDF Document.
 * @param documentUri The [Uri] for the PDF document to display.
 * @param modifier the [Modifier] to be applied to the view.
 * @param manager the [DocumentManager] to be used to interact with the view.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun DocumentView(
    documentUri: Uri,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager(),
): Unit = DocumentView(rememberDocumentState(documentUri), modifier, manager)

/**
 * Creates a view based on a [DocumentState] previously registered using [rememberDocumentState]
 * or [rememberImageDocumentState] to display a PDF Document.
 * @param modifier the [Modifier] to be applied to the view.
 * @param manager the [DocumentManager] to be used to interact with the view.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun DocumentView(
    documentState: DocumentState,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager(),
) {
    // The bookmark host is read here, during composition, because it is a composable lookup and
    // cannot be called inside the fragment callback below.
    val currentBookmarkHost = currentBookmarkHost()

    ComposePdfFragmentView(
        modifier = modifier,
        bookmarkHost = currentBookmarkHost,
        arguments = documentState.arguments,
    ) {
        // Attach the manager's listeners to the fragment and hand it to the state.
        it.documentListener = manager.documentListener
        // Listeners are attached before the fragment is handed to the state, so events raised as
        // soon as the state can reach the fragment go to the manager.
        it.annotationListener = manager.annotationListener
        it.uiListener = manager.uiListener

        // The same fragment object fills both fields of the state, so callers reach one view
        // through either.
        documentState.documentConnection = it
        documentState.fragment = it
    }
}
