// Stands in for the preference library's Preference (androidx.preference.Preference), which needs its own resources: a setting's row, made with its context.
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
