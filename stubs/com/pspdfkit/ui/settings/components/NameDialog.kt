// Stands in for the SDK's settings dialog content (R8 function b): confirming keeps the text typed and closes.
package com.pspdfkit.ui.settings.components

import androidx.compose.runtime.MutableState
import com.pspdfkit.internal.ui.dialog.utils.a_2

fun b(onDismiss: () -> Unit, state: MutableState<String?>, input: a_2): Any {
    state.value = input.text
    onDismiss()
    return Unit
}
