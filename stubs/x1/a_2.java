// Stands in for androidx.core's ColorUtils under its shrunk name (x1.a_2): i composites a foreground colour over a background.
package x1;

public final class a_2 {
    private a_2() {}

    public static int i(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
