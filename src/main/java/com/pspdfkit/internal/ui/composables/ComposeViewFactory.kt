package com.pspdfkit.internal.ui.composables

import L0.C0_2
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Creates an Android View from a Compose UI content definition.
 * @param context The context for the new view.
 * @param content The Compose UI content of the view, empty by default.
 * @return An Android View with its composition strategy already set.
 */
internal fun createComposeView(context: Context, content: @Composable () -> Unit = {}): ComposeView {
    return ComposeView(context).apply {
        // The strategy is set before setContent, so it is already in force when the composition
        // first starts.
        setViewCompositionStrategy(C0_2.b)

        setContent {
            content()
        }
    }
}
