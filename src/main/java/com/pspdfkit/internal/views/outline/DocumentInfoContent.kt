/*
 * Renders the document info panel as Compose content for a DocumentInfoOutlineView, feeding it the
 * view model's read-only state and sending each click back to that view model as an editing-mode
 * toggle.
 */
package com.pspdfkit.internal.views.outline

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.views.outline.DocumentInfoOutlineView.Companion.viewModelOf
import app.documentinfo.ui.DocumentInfoPanel

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun DocumentInfoContent(outlineView: DocumentInfoOutlineView, context: Context) {
    val vm = with(outlineView) { viewModelOf() }
    // Collecting as state makes the panel recompose whenever readOnlyState emits a new value.
    val readOnlyState = vm.readOnlyState.collectAsState()
    DocumentInfoPanel(
        modifier = Modifier.fillMaxSize(),
        state = readOnlyState.value,
        onClick = { loadDocumentInfo(outlineView, context) },
    )
}

private fun loadDocumentInfo(outlineView: DocumentInfoOutlineView, context: Context) = with(outlineView) {
    viewModelOf().toggleEditingMode(context)
}
