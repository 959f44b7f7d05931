package com.pspdfkit.jetpack.compose.views

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import fragmentview.ComposePdfFragmentView
import fragmenthost.currentBookmarkHost
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.ImageDocumentLoader
import com.pspdfkit.jetpack.compose.interactors.DocumentManager
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberImageDocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi

/**
 * Create a [ImageDocumentView] to display a Image as a document.
 * @param imageUri The [Uri] to the image to be displayed as a document.
 * @param modifier the [Modifier] to be applied to the view.
 * @param manager the [DocumentManager] to be used to interact with the view.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun ImageDocumentView(
    imageUri: Uri,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager(),
): Unit = ImageDocumentView(
    rememberImageDocumentState(
        uri = imageUri,
        configuration = ImageDocumentLoader.getDefaultImageDocumentActivityConfiguration(
            PdfActivityConfiguration.Builder(LocalContext.current).build(),
        ),
    ),
    modifier,
    manager,
)

/**
 * Creates a view based on a [DocumentState] previously registered using [rememberDocumentState]
 * or [rememberImageDocumentState] to display a Image as a document.
 * @param modifier the [Modifier] to be applied to the view.
 * @param manager the [DocumentManager] to be used to interact with the view.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun ImageDocumentView(
    documentState: DocumentState,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager(),
) {
    // Read during composition, since composable lookups are not allowed inside the fragment
    // callback below.
    val currentBookmarkHost = currentBookmarkHost()

    // The arguments come from the state, so an image document keeps the image configuration it was
    // remembered with, not a plain PDF default.
    ComposePdfFragmentView(
        modifier = modifier,
        bookmarkHost = currentBookmarkHost,
        arguments = documentState.arguments,
    ) {
        // Attach the manager's listeners to the fragment and hand it to the state.
        it.documentListener = manager.documentListener
        // Annotation and UI events go to the same manager as document events, so one manager sees
        // everything this view reports.
        it.annotationListener = manager.annotationListener
        it.uiListener = manager.uiListener

        documentState.documentConnection = it
        // Assigning the fragment last means the state only exposes it once all three listeners are
        // already set.
        documentState.fragment = it
    }
}
