package com.pspdfkit.internal.views.outline.embed

import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme

/**
 * Data object containing UI state for [EmbeddedFilesView].
 */
internal data class EmbeddedFilesState(
    val embeddedFiles: List<EmbeddedFile>? = emptyList(),
    val themeConfiguration: OutlineViewTheme? = null
)
