// Stands in for Play services' Preconditions (com.google.android.gms.common.internal.Preconditions) under a made-up name: checkNotEmpty.
package app.font;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the string, or throws for a null or empty one. */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
