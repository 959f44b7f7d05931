// Stand-in for Timber's logging facade under its shrunk name: a is the Forest, b(t) logs an error.
package jc;

import android.util.Log;

public final class b_2 {
    public static final b_2 a = new b_2();

    public void b(Throwable t) {
        // Logs directly; Timber needs planted trees.
        Log.e("Timber", String.valueOf(t.getMessage()), t);
    }

    /** Logs a warning. */
    public void a(String message) {
        Log.w("Timber", message);
    }

    /** Logs an info line. */
    public void f(String message) {
        Log.i("Timber", message);
    }
}
