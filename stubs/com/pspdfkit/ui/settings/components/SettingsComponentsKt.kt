// Stand-in for the SDK's settings components (SettingsComponentsKt): a is the factory of the
// settings dialog's title view.
package com.pspdfkit.ui.settings.components

import android.content.Context
import android.widget.TextView
import com.pspdfkit.internal.ui.dialog.utils.d_2

object SettingsComponentsKt {
    @JvmStatic
    fun a(title: d_2, context: Context): TextView = TextView(context).apply { text = title.title }
}
