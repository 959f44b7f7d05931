// Stand-in for androidx.compose.ui.text.LinkAnnotation under a made-up name (a span's action; no member of it is called).
package text;

public abstract class TextAction {
}
