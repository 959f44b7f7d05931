// Stand-in for androidx.compose.ui.text.input.ImeAction: the keyboard's action as an EditorInfo action.
package androidx.compose.ui.text.input

@JvmInline
value class ImeAction(val editorAction: Int) {
    companion object {
        val Default = ImeAction(android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED)
        val Done = ImeAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
    }
}
