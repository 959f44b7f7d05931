// Stands in for a Compose text library's decoration spec under a made-up name: the decoration's kind as a number.
package text;

public final class TextDecorationSpec {
    public final int value;

    public TextDecorationSpec(int value) { this.value = value; }
}
