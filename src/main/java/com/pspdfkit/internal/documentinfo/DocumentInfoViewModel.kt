/*
 * Holds the state behind a document info screen and exposes it as a StateFlow: metadata groups
 * built from a document, read-only and editing flags, a theme and a save-failure flag. Call
 * setDocument first, since applying items and saving return early while no document is set.
 * Leaving editing mode writes every item back into the document's metadata and page binding, then
 * saves on viewModelScope. Mode-change listeners can veto either transition, and a false save
 * result or a thrown exception ends editing with savedFailed set.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem.DocumentInfoItemType
import com.pspdfkit.internal.ui.documentinfo.PageBindingItem
import com.pspdfkit.internal.utilities.ObservableSource
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class DocumentInfoViewModel : ViewModel() {

    companion object {
        private const val TAG = "PSPDF.DocumentInfoVM"
        /**
         * Ignores modelClass and extras and always builds a new DocumentInfoViewModel, so the
         * unchecked cast only holds when that class is requested.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return DocumentInfoViewModel() as T
            }
        }
    }

    private var pdfDocument: InternalDocument? = null
    private val state = MutableStateFlow(DocumentInfoState())
    val readOnlyState: StateFlow<DocumentInfoState> = state.asStateFlow()
    private val modeChangeListeners = ObservableSource<OnDocumentInfoViewModeChangeListener>()
    private val saveListeners = ObservableSource<OnDocumentInfoViewSaveListener>()
    /**
     * Keeps a reference to this view model so a failed save coroutine can still update state.
     */
    private val exceptionHandler = SaveExceptionHandler(this)

    private fun saveChanges() {
        // The read-only path never calls into the document, so nothing is saved.
        if (readOnlyState.value.isReadOnly) {
            // A read-only document can't be saved, so just leave editing mode and flag the failure.
            state.update { it.copy(isInEditingMode = false, savedFailed = true) }
            Log.w(TAG, "Trying to save readonly document from DocumentInfo screen.")
        } else {
            // With no document, nothing happens and isInEditingMode stays true.
            val document = pdfDocument ?: return
            // Finish editing and save changes to the document.
            viewModelScope.launch(exceptionHandler) {
                // Save modifications and get result.
                val wasSaveSuccessful = document.saveIfModified()
                // Notify listeners.
                saveListeners.forEach { it.onDocumentInfoChangesSaved(document) }
                state.update { it.copy(isInEditingMode = false, savedFailed = !wasSaveSuccessful) }
            }
        }
    }

    fun addOnModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        modeChangeListeners.add(listener)
    }

    fun removeOnModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        modeChangeListeners.remove(listener)
    }

    fun addOnSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveListeners.add(listener)
    }

    fun removeOnSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveListeners.remove(listener)
    }

    fun setDocument(context: Context, pdfDocument: InternalDocument) {
        this.pdfDocument = pdfDocument
        // Only the read-only flag and the list change, so the current editing mode and savedFailed
        // carry over to the new document.
        state.update { state -> state.copy(isReadOnly = pdfDocument.isReadOnly, list = createDocumentInfoGroups(context, pdfDocument)) }
    }

    /**
     * Replaces the whole state, theme included, but keeps the document reference and all
     * listeners.
     */
    fun reset() {
        this.state.update {
            DocumentInfoState()
        }
    }

    fun setThemeConfiguration(themeConfiguration: OutlineViewTheme) {
        // Setting a theme also clears any earlier save failure.
        state.update { it.copy(themeConfiguration = themeConfiguration, savedFailed = false) }
    }

    fun toggleEditingMode(context: Context) {
        if (readOnlyState.value.isInEditingMode) {
            val suppressDefaultAction =
                modeChangeListeners.any { listener -> listener.onDocumentInfoViewEditingModeExit() }
            if (suppressDefaultAction) {
                return
            }
            //save editing fields values
            readOnlyState.value.list.forEach { infoItem -> infoItem.items.forEach { applyInfoItem(context, it) } }
            saveChanges()
        } else {
            val suppressDefaultAction =
                modeChangeListeners.any { listener ->
                    listener.onDocumentInfoViewEditingModeEnter()
                }
            if (suppressDefaultAction) {
                return
            }
            state.update { it.copy(isInEditingMode = true, savedFailed = false) }
        }
    }

    private fun applyInfoItem(context: Context, infoItem: DocumentInfoItem) {
        val metadata = pdfDocument?.pdfMetadata ?: return
        when (infoItem.type) {
            DocumentInfoItemType.TITLE -> metadata.title = infoItem.getLabelValue(context)
            DocumentInfoItemType.AUTHOR -> metadata.author = infoItem.getLabelValue(context)
            DocumentInfoItemType.SUBJECT -> metadata.subject = infoItem.getLabelValue(context)
            DocumentInfoItemType.KEYWORDS -> metadata.keywords = listOf(
                *infoItem.getLabelValue(context).split(",\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
            // The cast assumes every PAGE_BINDING item is a PageBindingItem, and UNKNOWN leaves
            // the document's binding unchanged.
            DocumentInfoItemType.PAGE_BINDING -> if ((infoItem as PageBindingItem).pageBinding != PageBinding.UNKNOWN) {
                pdfDocument?.let {
                    it.pageBinding = infoItem.pageBinding
                }
            }
            else -> {}
        }
    }

    private class SaveExceptionHandler(private val viewModel: DocumentInfoViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Catches exceptions from the launched save, whether from saveIfModified or from a save
         * listener, and ends editing as a failed save.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.w(TAG, "Couldn't save document.", exception)
            viewModel.state.update { it.copy(isInEditingMode = false, savedFailed = true) }
        }
    }
}
