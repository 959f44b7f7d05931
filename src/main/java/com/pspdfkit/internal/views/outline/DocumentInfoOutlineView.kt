/*
 * Hosts the outline's document info tab as a classic Android view that wraps Compose content. The
 * view model is scoped to the hosting activity and created lazily on first use, and the Compose
 * content reaches it through the companion extension. Mode-change and save listeners are
 * registered on the view model and also kept in two local sets, so loadDocument can detach them
 * before setting a new document and reattach them after. Theme updates are forwarded to the same
 * view model.
 */
package com.pspdfkit.internal.views.outline

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import com.pspdfkit.R
import com.pspdfkit.compose.theme.getUiColors
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.documentinfo.DocumentInfoViewModel
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.ObservableSource
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import theming.AppTheme

@SuppressLint("ViewConstructor")
internal class DocumentInfoOutlineView(context: Context) : OutlineItemView<DocumentInfoItem>(context) {

    /**
     * The context must be a ComponentActivity or this cast throws, so the view model lives as long
     * as that activity rather than this view.
     */
    private val viewModelLazy =
        (context as ComponentActivity).viewModels<DocumentInfoViewModel> { DocumentInfoViewModel.factory }

    /**
     * These sets record the registered listeners so that loadDocument can register them on the
     * view model again.
     */
    private val modeChangeListeners = ObservableSource<OnDocumentInfoViewModeChangeListener>()
    private val saveListeners = ObservableSource<OnDocumentInfoViewSaveListener>()

    private val viewModel
        get() = viewModelLazy.value

    init {
        // Themes the Compose view with the resource id that ThemeUtils picks from the outline
        // style attribute and the default outline style.
        val contextThemeWrapper = ContextThemeWrapper(
            context,
            ThemeUtils.getThemeResourceId(
                context,
                R.attr.pspdf__outlineViewStyle,
                R.style.PSPDFKit_OutlineView,
            ),
        )

        addView(
            createComposeView(contextThemeWrapper) {
                AppTheme(colors = getUiColors()) {
                    // The original activity context is passed on instead of the themed wrapper, so
                    // toggleEditingMode later receives that context.
                    DocumentInfoContent(this, context)
                }
            },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
        )
    }

    companion object {
        // Gives the composable content in this package access to the private view model.
        fun DocumentInfoOutlineView.viewModelOf(): DocumentInfoViewModel {
            return viewModel
        }
    }

    override fun getTabButtonId(): Int = R.id.pspdf__menu_pdf_outline_view_document_info

    override fun getTitle(): String {
        return LocalizationUtils.getLocalizedString(
            context,
            R.string.pspdf__document_info,
        )
    }

    /**
     * Each add or remove updates both the local set and the live view model, which keeps the two
     * in step.
     */
    public fun addViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        modeChangeListeners.add(listener)
        viewModel.addOnModeChangeListener(listener)
    }

    public fun removeViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        modeChangeListeners.remove(listener)
        viewModel.removeOnModeChangeListener(listener)
    }

    public fun addViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveListeners.add(listener)
        viewModel.addOnSaveListener(listener)
    }

    public fun removeViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveListeners.remove(listener)
        viewModel.removeOnSaveListener(listener)
    }

    /**
     * Before loading a new document, every known listener is removed from the view model and
     * attached again once the document is set. A null document resets the view model instead.
     */
    override fun loadDocument(document: InternalDocument?, configuration: PdfConfiguration?) {
        if (document != null) {
            for (listener in modeChangeListeners) viewModel.removeOnModeChangeListener(listener)
            for (listener in saveListeners) viewModel.removeOnSaveListener(listener)

            viewModel.setDocument(context, document)

            for (listener in modeChangeListeners) viewModel.addOnModeChangeListener(listener)
            for (listener in saveListeners) viewModel.addOnSaveListener(listener)
        } else {
            viewModel.reset()
        }
    }

    /**
     * A null theme keeps whatever theme the view model already has.
     */
    override fun applyTheme(themeConfiguration: OutlineViewTheme?) {
        themeConfiguration?.let { viewModel.setThemeConfiguration(it) }
    }

}
