// Stand-in for the SDK's Compose document state: the document and configuration a document view
// shows (made from a URI or a content-resolver data provider), and the viewer it is connected to once shown. Its menu has the settings item when the
// configuration enables it, opening and closing the viewer settings, and the outline item, opening the outline view.
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.ContentResolverDataProvider
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.internal.ui.menu.MenuConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.activity.ComponentActivity
import com.pspdfkit.ui.settings.SettingsModeController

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
        val items = mutableMapOf<Int, MenuConfiguration.Item>()
        val pdfFragment = fragment?.pdfFragment
        // The outline item opens the panel with the outline, bookmarks, annotation list and document info.
        val outline = configuration.isOutlineEnabled || configuration.isBookmarkListEnabled ||
            configuration.isAnnotationListEnabled || configuration.isDocumentInfoViewEnabled
        if (outline && pdfFragment != null) {
            items[R.id.pspdf__menu_option_outline] = MenuConfiguration.Item(
                R.drawable.pspdf__ic_outline, pdfFragment.requireContext().getString(R.string.pspdf__activity_menu_outline))
        }
        if (configuration.isSettingsMenuEnabled && pdfFragment != null) {
            val context = pdfFragment.view.context
            // Made with the menu, so settings kept from an earlier session apply to the document.
            if (settings == null) settings = SettingsModeController(context as ComponentActivity, pdfFragment)
            items[R.id.pspdf__menu_option_settings] =
                MenuConfiguration.Item(R.drawable.pspdf__ic_settings, context.getString(R.string.pspdf__activity_menu_settings))
        }
        menuConfigurationState.value = MenuConfiguration.Items(items, menuConfigurationState.value.getToolbarIconColor())
    }

    private var settings: SettingsModeController? = null

    /** Opens or closes the view of a menu item: the settings item's is the viewer settings, the others the fragment's. */
    fun toggleView(itemId: Int) {
        if (itemId == R.id.pspdf__menu_option_settings) settings?.toggle() else fragment?.toggleView(itemId)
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
): DocumentState {
    val context = androidx.compose.runtime.currentComposer.let { (it as androidx.compose.runtime.ComposerImpl).consume(LocalContext) }
    // Made once for the URI, through the first commit's UriDocumentStateLambda.
    @Suppress("UNCHECKED_CAST")
    return remember(documentUri, UriDocumentStateLambda(context, documentUri, configuration, 1) as () -> DocumentState)
}

/** A document state of the document at the URI. */
fun createDocumentState(context: Context, uri: Uri, configuration: PdfActivityConfiguration): DocumentState =
    DocumentState(uri, configuration)

/** A document state of the provider's document (the content resolver's is the one provider in this build). */
fun createDocumentState(context: Context, dataProvider: DataProvider, configuration: PdfActivityConfiguration): DocumentState =
    DocumentState((dataProvider as ContentResolverDataProvider).uri, configuration)

fun createRememberedDocumentState(context: Context, dataProvider: DataProvider, configuration: PdfActivityConfiguration): DocumentState =
    createDocumentState(context, dataProvider, configuration)

/** The document state that rememberDocumentState keeps for the URI. */
fun createRememberedDocumentState(context: Context, uri: Uri, configuration: PdfActivityConfiguration): DocumentState =
    createDocumentState(context, uri, configuration)

/** A document state of the image at the URI, shown with the (image) configuration; made once for the URI. */
fun rememberImageDocumentState(uri: Uri, configuration: PdfActivityConfiguration): DocumentState {
    val context = androidx.compose.runtime.currentComposer.let { (it as androidx.compose.runtime.ComposerImpl).consume(LocalContext) }
    @Suppress("UNCHECKED_CAST")
    return remember(uri, UriDocumentStateLambda(context, uri, configuration, 1) as () -> DocumentState)
}
