// Stands in for ComponentActivity's result registry under its shrunk name (e.l): the registry of one activity.
package e;

import android.app.Activity;

public class l extends h.i_2 {
    public final Activity activity;

    public l(Activity activity) {
        this.activity = activity;
    }
}
