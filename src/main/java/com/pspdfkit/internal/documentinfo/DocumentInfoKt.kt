package com.pspdfkit.internal.documentinfo

import android.content.Context
import com.pspdfkit.R
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup.DocumentInfoGroupKind
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingItem
import com.pspdfkit.internal.utilities.LocalizationUtils

/**
 * Leaves the icon unchanged when the state has no theme configuration.
 */
internal fun DocumentInfoGroup.applyThemeTint(documentInfoState: DocumentInfoState) {
    val themeConfiguration = documentInfoState.themeConfiguration ?: return

    // Every group kind other than SIZE and CHANGES uses the content icon.
    val groupIconRes = when (groupKind) {
        DocumentInfoGroupKind.SIZE -> themeConfiguration.documentInfoSizeIcon
        DocumentInfoGroupKind.CHANGES -> themeConfiguration.documentInfoChangesIcon
        else -> themeConfiguration.documentInfoContentIcon
    }

    setIconRes(groupIconRes)
}

/**
 * Items are editable only in editing mode and only when the item allows it.
 */
internal fun DocumentInfoItem.isItemEditable(documentInfoState: DocumentInfoState): Boolean {
    return documentInfoState.isInEditingMode && this.isEditable
}

internal fun DocumentInfoGroup.hasNoVisibleItems(context: Context, isInEditingMode: Boolean): Boolean {
    // A page binding item showing the "unknown" label counts as empty.
    val hasNoVisibleItem = items.none { item ->
        if (item is PageBindingItem) {
            // A page binding item counts as visible only when its label is not the localized
            // "unknown" text.
            item.getLabelValue(context) != LocalizationUtils.getLocalizedString(context, R.string.pspdf__page_binding_unknown)
        } else {
            // Other items count as visible when their label value is not empty.
            item.getLabelValue(context).isNotEmpty()
        }
    }
    // The content group is always shown while editing.
    return hasNoVisibleItem && (isInEditingMode && groupKind == DocumentInfoGroupKind.CONTENT).not()
}

/**
 * Outside editing mode an item without a value is left out; while editing every item shows so it
 * can be filled in. The value is the item's own (a page binding's is its binding).
 */
internal fun DocumentInfoItem.isHidden(documentInfoState: DocumentInfoState): Boolean {
    if (documentInfoState.isInEditingMode) return false
    return if (this is PageBindingItem) pageBinding == PageBinding.UNKNOWN else getLabelValue(null).isNullOrEmpty()
}

