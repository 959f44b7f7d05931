/*
 * Shows a document's embedded files as an outline tab by hosting a Compose view that redraws from
 * the view model's state flow. loadDocument asks the view model to load files from the document's
 * provider, and applyTheme pushes a theme into the same state, so both reach the screen through
 * one collected state. Taps on a file go to the listener given at construction, with this view as
 * the source.
 */
package com.pspdfkit.internal.views.outline.embed

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.pspdfkit.R
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.views.outline.OutlineItemView

@SuppressLint("ViewConstructor")
internal class EmbeddedFilesView(
    context: Context,
    private val listener: OutlineItemView.OnItemTappedListener<EmbeddedFile>
) : OutlineItemView<EmbeddedFile>(context) {

    // The view model is scoped to the hosting activity.
    private val viewModel by (context as ComponentActivity).viewModels<EmbeddedFilesViewModel> {
        // The factory ignores the requested class and builds an EmbeddedFilesViewModel. The
        // context cast above runs when the view is constructed, so the view needs a
        // ComponentActivity context or construction fails.
        EmbeddedFilesViewModel.viewModelFactory
    }

    init {
        addView(
            createComposeView(context).apply {
                setContent {
                    // collectAsState recomposes this content on each emission, so a new file list
                    // or theme is redrawn without further calls from this view.
                    embeddedFilesContent(
                        state = viewModel.state.collectAsState().value,
                        onFileClick = { file -> listener.onItemTapped(this@EmbeddedFilesView, file) },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        )
    }

    override fun getTabButtonId(): Int = R.id.pspdf__menu_pdf_outline_embedded_documents

    override fun getTitle(): String = LocalizationUtils.getLocalizedString(context, R.string.pspdf__embedded)

    override fun loadDocument(document: InternalDocument?, configuration: PdfConfiguration?) {
        val provider = document?.getEmbeddedFilesProvider()
        // A null document gives a null provider, and the view model then replaces any earlier list
        // with null instead of keeping it.
        viewModel.getEmbeddedFiles(provider, includeFileAnnotation = true)
    }

    override fun applyTheme(themeConfiguration: OutlineViewTheme?) {
        viewModel.updateTheme(themeConfiguration)
    }
}
