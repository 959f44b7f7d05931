// Stands in for the SDK's shrunk annotation-view helper (b_2): c is a view callback that does nothing here.
package com.pspdfkit.internal.views.annotations

import android.view.View

object b_2 {
    @JvmStatic
    fun c(view: View?) = Unit
}
