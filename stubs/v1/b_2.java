// Stand-in for androidx.core's ContextCompat under its shrunk name (v1.b_2): system services by class.
package v1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public class b_2 extends ContextCompat {
    protected b_2() {}

    /** The colour of a colour resource. */
    public static int a(Context context, int colorRes) { return getColor(context, colorRes); }

    public static <T> T b(Context context, Class<T> serviceClass) { return getSystemService(context, serviceClass); }
}
