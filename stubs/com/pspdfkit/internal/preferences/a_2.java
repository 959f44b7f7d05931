// Stand-in for the SDK's preferences opening lambda under its shrunk name (preferences.a_2): d opens
// the named private preferences file, as AppPreferences does; b, a
// merged lambda's write, is reached by no caller in this build, so it refuses.
package com.pspdfkit.internal.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences d(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Object b(a_2 target, String key, String value) {
        throw new UnsupportedOperationException("preferences.a_2.b is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object c(a_2 target, String key, int index) {
        throw new UnsupportedOperationException("a_2.c is not in this build");
    }
}
