/*
 * Keeps the embedded-files screen state in one MutableStateFlow and exposes it read-only as state.
 * File loading and theme changes each copy the current state and change only their own field, so
 * either can happen first without losing the other.
 */
package com.pspdfkit.internal.views.outline.embed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.document.files.EmbeddedFilesProvider
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EmbeddedFilesViewModel : ViewModel() {

    private val stateFlow = MutableStateFlow(EmbeddedFilesState())
    val state: StateFlow<EmbeddedFilesState> = stateFlow.asStateFlow()

    fun getEmbeddedFiles(
        provider: EmbeddedFilesProvider?,
        includeFileAnnotation: Boolean
    ) {
        // Runs in viewModelScope, so the load ends when the view model is cleared. A later call
        // does not cancel an earlier job, so when two loads overlap, the one that finishes last
        // sets the list.
        viewModelScope.launch {
            val embeddedFiles = if (provider != null) {
                provider.getEmbeddedFiles(includeFileAnnotation)
            } else {
                null
            }
            // update applies the copy to the value current at that moment, so a theme set while
            // the load was running is kept.
            stateFlow.update {
                it.copy(embeddedFiles = embeddedFiles)
            }
        }
    }

    fun updateTheme(themeConfiguration: OutlineViewTheme?) {
        stateFlow.update { it.copy(themeConfiguration = themeConfiguration) }
    }

    companion object {
        /**
         * Factory creating [EmbeddedFilesViewModel] instances.
         */
        val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is only correct when modelClass is EmbeddedFilesViewModel. Any other class
            // would fail where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return EmbeddedFilesViewModel() as T
            }
        }
    }
}
