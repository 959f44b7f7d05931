// Stand-in for androidx.compose.foundation.text's BasicTextFieldKt: an EditText with the value and style; typed text
// goes to onValueChange; the decoration box is drawn around it, innerTextField placing the EditText.
@file:JvmName("BasicTextFieldKt")
package androidx.compose.foundation.text

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle(),
    singleLine: Boolean = false,
    decorationBox: (innerTextField: () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) {
    val composer = currentComposer as ComposerImpl
    val field = EditText(composer.root.context)
    field.setText(value)
    field.isEnabled = enabled
    field.isSingleLine = singleLine
    if (textStyle.color.isSpecified) field.setTextColor(textStyle.color.toArgb())
    if (textStyle.fontSize.isSpecified) field.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.value)
    field.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(text: Editable?) {
            if (text.toString() != value) onValueChange(text.toString())
        }
    })
    decorationBox { composer.emit(field, modifier) }
}
