// Stands in for FirebaseApp (shrunk W6.g_2): the default app over the running application, as the init provider sets it.
package W6;

import android.app.ActivityThread;
import android.content.Context;

/**
 * c() makes the app on first call instead of requiring initializeApp first, and a() never throws.
 */
public final class g_2 {
    private static volatile g_2 instance;
    public final Context a;

    private g_2(Context context) {
        this.a = context;
    }

    public static g_2 c() {
        if (instance == null) {
            synchronized (g_2.class) {
                if (instance == null) {
                    Context app = ActivityThread.currentApplication();
                    if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
                    instance = new g_2(app);
                }
            }
        }
        return instance;
    }

    /** checkNotDeleted: the default app is never deleted. */
    public void a() {}
}
