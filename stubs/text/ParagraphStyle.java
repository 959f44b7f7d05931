// Stands in for a Compose text library's paragraph style under a made-up name: the paragraph's decoration (none: null).
package text;

public final class ParagraphStyle {
    public final TextDecorationSpec decoration;

    public ParagraphStyle(TextDecorationSpec decoration) { this.decoration = decoration; }
}
