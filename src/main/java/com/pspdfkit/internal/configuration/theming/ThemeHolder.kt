/*
 * Builds each toolbar theme on first access and returns that same instance afterwards, so its
 * colors reflect the context's theme at that first read.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context

internal class ThemeHolder(private val context: Context) {

    private val contextualToolbarThemeLazy: Lazy<ContextualToolbarTheme> = lazy { ContextualToolbarTheme(context) }
    private val mainToolbarThemeLazy: Lazy<MainToolbarTheme> = lazy { MainToolbarTheme(context) }

    val contextualToolbarTheme: ContextualToolbarTheme get() = contextualToolbarThemeLazy.value
    val mainToolbarTheme: MainToolbarTheme get() = mainToolbarThemeLazy.value
}
