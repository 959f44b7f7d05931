// Stand-in for androidx.core's ContextCompat under its shrunk name: colour lookup by resource id.
package v1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public class ColorResolver extends ContextCompat {
    protected ColorResolver() {}

    public static int resolveColor(Context context, int colorRes) { return getColor(context, colorRes); }
}
