// Stands in for AppCompat's resource drawable loader under a made-up name (resources.ResourceDrawables): ContextCompat's.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceDrawables {
    private ResourceDrawables() {}

    /**
     * Loads through ContextCompat alone, so AppCompat's own drawable handling (compat vector
     * loading and default tints) is skipped.
     */
    public static Drawable getDrawable(Context context, int resId) { return androidx.core.content.ContextCompat.getDrawable(context, resId); }
}
