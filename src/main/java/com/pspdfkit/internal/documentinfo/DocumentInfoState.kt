package com.pspdfkit.internal.documentinfo

import android.content.Context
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
) {
    /** The panel's name for the list of groups. */
    val groups: List<DocumentInfoGroup> get() = list

    fun isEditing(): Boolean = isInEditingMode

    /** Once the panel is drawn, the groups' icons follow the theme configuration. */
    fun update(context: Context) {
        list.forEach { group -> group.applyThemeTint(this) }
    }
}
