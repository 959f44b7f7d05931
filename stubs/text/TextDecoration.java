// Stands in for a Compose text library's text decoration under a made-up name: its type (0 none, 1 a line through, 2 an underline).
package text;

public final class TextDecoration {
    public final int type;

    public TextDecoration(int type) { this.type = type; }
}
