// Stand-in for the SDK's Compose document state: the document and configuration a document view
// shows, and the viewer it is connected to once shown.
package com.pspdfkit.jetpack.compose.interactors

import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.ui.PdfUiFragment

class DocumentState(val uri: Uri, val configuration: PdfActivityConfiguration) {
    val arguments = PdfUiFragment.Arguments(uri, configuration)
    var documentConnection: DocumentConnection? = null
    var fragment: PdfUiFragment? = null

    companion object {
        /** Compose stability flag that callers pass on. */
        const val `$stable` = 8
    }
}

fun rememberDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(
        androidx.compose.runtime.currentComposer.let { (it as androidx.compose.runtime.ComposerImpl).consume(LocalContext) }
    ).build(),
): DocumentState = remember(documentUri) { DocumentState(documentUri, configuration) }
