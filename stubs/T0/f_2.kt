// Stand-in for androidx.compose.ui.text.AnnotatedString under its shrunk name (T0.f_2): its text;
// spans are not kept (the views show plain text).
package T0

class f_2(defaults: Int, @JvmField val text: String, spanStyles: Any?) {
    override fun toString() = text
}
