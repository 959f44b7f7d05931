// Stands in for a Compose text library's text decoration under a made-up name: none, a line through, or an underline.
package text;

public final class TextDecoration {
    public static final int NONE = 0;
    public static final int LINE_THROUGH = 1;
    public static final int UNDERLINE = 2;

    public final int type;

    public TextDecoration(int type) { this.type = type; }
}
