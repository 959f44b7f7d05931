// Stand-in for AppCompat's AppCompatResources under a made-up name: a drawable resource of the context.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResources {
    private DrawableResources() {}

    public static Drawable getDrawable(Context context, int resId) {
        // This stub goes through ContextCompat, which skips the tinting and compat vector loading
        // that AppCompatResources applies.
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }
}
