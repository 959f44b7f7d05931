// Stands in for Hilt's ApplicationContextModule (shrunk name B5.l): holds the application context.
package B5;

import android.content.Context;

public final class l {
    public final Context a;

    public l(Context a) {
        this.a = a;
    }
}
