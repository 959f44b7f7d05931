package com.pspdfkit.internal.documentinfo

import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup

/**
 * State which holds the necessary data to be displayed in the document info.
 */
internal data class DocumentInfoState(
    val isReadOnly: Boolean = true,
    val list: List<DocumentInfoGroup> = emptyList(),
    val isInEditingMode: Boolean = false,
    val themeConfiguration: OutlineViewTheme? = null,
    val savedFailed: Boolean = false,
)
