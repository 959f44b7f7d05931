// Stands in for the preference library's ListPreference (androidx.preference.ListPreference), which needs its own resources.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public ListPreference(Context context) {
        super(context);
    }
}
