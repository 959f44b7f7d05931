// Stands in for the SDK's shrunk annotation-view helper (c_2): b is a view callback that does nothing here.
package com.pspdfkit.internal.views.annotations

import android.view.View

object c_2 {
    @JvmStatic
    fun b(view: View?) = Unit
}
