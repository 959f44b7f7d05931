// Stands in for a Compose graphics library's shadow under a made-up name: colour, offset and blur radius (pixels).
package graphics;

public final class PaintOptions {
    public final int color;
    public final float offsetX;
    public final float offsetY;
    public final float blurRadius;

    public PaintOptions(int color, float offsetX, float offsetY, float blurRadius) {
        this.color = color;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blurRadius = blurRadius;
    }
}
