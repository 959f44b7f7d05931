// Stands in for the SDK's dialog style: the title bar's close icon, taken from the parent style; subclasses
// swap it.
package com.pspdfkit.internal.ui.dialog.utils

import androidx.annotation.DrawableRes

open class DialogStyle(private val parentStyle: DialogStyleConfig.Parent) {
    @DrawableRes
    open fun getCloseButtonIcon(): Int = parentStyle.closeButtonIcon
}
