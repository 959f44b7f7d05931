// Stands in for a Compose text library's text style under a made-up name: its paragraph style (none: null).
package text;

public final class TextStyle {
    public final ParagraphStyle paragraphStyle;

    public TextStyle(ParagraphStyle paragraphStyle) { this.paragraphStyle = paragraphStyle; }
}
