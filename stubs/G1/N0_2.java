// Stands in for AndroidX core's WindowInsetsCompat (shrunk G1.N0_2): the platform insets a view is given.
package G1;

import android.view.WindowInsets;

public final class N0_2 {
    private final WindowInsets insets;

    public N0_2(WindowInsets insets) { this.insets = insets; }

    /** The bottom inset of the system bars (navigation bar), in pixels. */
    public int getSystemBarsBottom() { return insets.getInsets(WindowInsets.Type.systemBars()).bottom; }

    public WindowInsets toWindowInsets() { return insets; }
}
