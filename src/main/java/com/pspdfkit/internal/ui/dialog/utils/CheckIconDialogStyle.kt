/*
 * Swaps the inherited close-button icon for a check drawable, keeping all other DialogStyle
 * behavior.
 */
package com.pspdfkit.internal.ui.dialog.utils

import com.pspdfkit.R

internal class CheckIconDialogStyle(parentStyle: DialogStyleConfig.Parent) : DialogStyle(parentStyle) {
    override fun getCloseButtonIcon(): Int {
        return R.drawable.pspdf__ic_check
    }
}
