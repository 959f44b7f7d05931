// Stands in for a Compose graphics library's canvas under a made-up name: the platform canvas it draws on.
package graphics;

public final class Canvas {
    private final android.graphics.Canvas nativeCanvas;

    public Canvas(android.graphics.Canvas nativeCanvas) { this.nativeCanvas = nativeCanvas; }

    public android.graphics.Canvas getNativeCanvas() { return nativeCanvas; }

    public void translate(float dx, float dy) { nativeCanvas.translate(dx, dy); }
}
