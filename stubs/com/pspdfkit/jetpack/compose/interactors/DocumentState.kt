// Stand-in for the SDK's Compose document state: the document and configuration a document view
// shows, and the viewer it is connected to once shown.
package com.pspdfkit.jetpack.compose.interactors

import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.internal.ui.menu.MenuConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentState(val uri: Uri, val configuration: PdfActivityConfiguration) {
    val arguments = PdfUiFragment.Arguments(uri, configuration)
    var documentConnection: DocumentConnection? = null
    var fragment: PdfUiFragment? = null

    /** The main toolbar's menu items; the stand-in viewer adds none of its own. */
    val menuConfigurationState = MutableStateFlow(MenuConfiguration.Items(emptyMap(), android.graphics.Color.WHITE))

    /** The shown document's title, once it is loaded. */
    val title: String? get() = fragment?.pdfFragment?.document?.title

    /** Reads the menu items again after the viewer invalidated its menu. */
    suspend fun updateConfiguration() {
        menuConfigurationState.value = MenuConfiguration.Items(emptyMap(), menuConfigurationState.value.getToolbarIconColor())
    }

    /** Opens or closes the view of a menu item; the stand-in viewer has no item views. */
    fun toggleView(itemId: Int) {}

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
