// Stands in for the shrunk class r, into which R8 merged static helpers: c is geometry's
// Offset(x, y), packed as the two floats' bits (x high, y low);
// j is the test tag modifier (testTag) over the given modifier; a is the name dialog's content: the title, a text
// field holding the value (each edit goes to onValueChange), then the dismiss and confirm buttons.
package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag

object r {
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier, tag: String): androidx.compose.ui.Modifier =
        modifier.testTag(tag)

    @JvmStatic
    fun a(title: String, value: String, dismissLabel: String, confirmLabel: String, onValueChange: (Any?) -> Any?,
          onDismiss: () -> Any?, onConfirm: () -> Any?, modifier: androidx.compose.ui.Modifier, composer: Any?, changed: Int) {
        // The composer and changed arguments go unused here. In Compose-compiled code they carry
        // the current composition and the bits that let unchanged calls be skipped.
        Column(modifier = modifier) {
            Text(title)
            BasicTextField(value, { onValueChange(it) })
            Row {
                TextButton(onClick = { onDismiss() }) { Text(dismissLabel) }
                TextButton(onClick = { onConfirm() }) { Text(confirmLabel) }
            }
        }
    }
}
