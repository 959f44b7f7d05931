// Stands in for a Compose graphics library's canvas under a made-up name: the platform canvas it draws on (the
// AndroidCanvas stand-in, app.ui.canvas.CanvasAdapter).
package graphics;

public final class Canvas extends app.ui.canvas.CanvasAdapter {
    public Canvas(android.graphics.Canvas nativeCanvas) { super(nativeCanvas); }

    public android.graphics.Canvas getNativeCanvas() { return nativeCanvas; }
}
