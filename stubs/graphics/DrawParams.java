// Stands in for a Compose graphics library's solid brush under a made-up name: the colour (ARGB) text is painted in.
package graphics;

public final class DrawParams {
    public final int color;

    public DrawParams(int color) { this.color = color; }
}
