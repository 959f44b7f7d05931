// Stand-in for the SDK's Compose document state: the document and configuration a document view
// shows, and the viewer it is connected to once shown.
package com.pspdfkit.jetpack.compose.interactors

import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.internal.ui.menu.MenuConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentState(val uri: Uri, val configuration: PdfActivityConfiguration) {
    val arguments = PdfUiFragment.Arguments(uri, configuration)
    var documentConnection: DocumentConnection? = null
    var fragment: PdfUiFragment? = null

    /** The main toolbar's menu items, read from the configuration once the viewer built its menu. */
    val menuConfigurationState = MutableStateFlow(MenuConfiguration.Items(emptyMap(), android.graphics.Color.WHITE))

    /** The shown document's title, once it is loaded. */
    val title: String? get() = fragment?.pdfFragment?.document?.title

    /** Reads the menu items again after the viewer invalidated its menu. */
    suspend fun updateConfiguration() {
        // The outline item opens the panel with the outline, bookmarks, annotation list and document info.
        val outline = configuration.isOutlineEnabled || configuration.isBookmarkListEnabled ||
            configuration.isAnnotationListEnabled || configuration.isDocumentInfoViewEnabled
        val title = fragment?.pdfFragment?.requireContext()?.getString(R.string.pspdf__activity_menu_outline)
        val items = if (outline) mapOf(R.id.pspdf__menu_option_outline to MenuConfiguration.Item(R.drawable.pspdf__ic_outline, title))
            else emptyMap()
        menuConfigurationState.value = MenuConfiguration.Items(items, menuConfigurationState.value.getToolbarIconColor())
    }

    /** Opens or closes the view of a menu item. */
    fun toggleView(itemId: Int) {
        fragment?.toggleView(itemId)
    }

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
