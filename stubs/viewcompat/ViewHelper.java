// Stands in for a made-up-name view helper: the defaults a focusable page view takes on API 26 and above.
package viewcompat;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {}

    /** A page view takes focus for accessibility without the system's focus highlight drawn over the page. */
    public static void applyDefaults(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }
}
