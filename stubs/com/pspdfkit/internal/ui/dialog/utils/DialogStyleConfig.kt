// Stands in for the SDK's dialog style configuration: the parent style a dialog style starts from (its title
// bar's close icon).
package com.pspdfkit.internal.ui.dialog.utils

import androidx.annotation.DrawableRes

class DialogStyleConfig {
    class Parent(@DrawableRes val closeButtonIcon: Int)
}
