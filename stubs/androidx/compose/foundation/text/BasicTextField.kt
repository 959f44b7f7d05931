// Stand-in for androidx.compose.foundation.text's BasicTextFieldKt and KeyboardOptions: an EditText
// showing the value; each edit is handed to onValueChange; the decoration box places the field.
@file:JvmName("BasicTextFieldKt")
package androidx.compose.foundation.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction

class KeyboardOptions(val imeAction: ImeAction = ImeAction.Default)

fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    singleLine: Boolean = false,
    decorationBox: (innerTextField: () -> Unit) -> Unit = { it() },
) {
    val composer = currentComposer as ComposerImpl
    val container = android.widget.FrameLayout(composer.root.context)
    composer.emit(container, modifier) {
        decorationBox {
            val field = EditText(composer.root.context)
            field.setText(value)
            field.isSingleLine = singleLine
            field.imeOptions = keyboardOptions.imeAction.editorAction
            if (textStyle.color.isSpecified) field.setTextColor(textStyle.color.toArgb())
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.toString() != value) onValueChange(s.toString())
                }
            })
            composer.emit(field, null)
        }
    }
}
