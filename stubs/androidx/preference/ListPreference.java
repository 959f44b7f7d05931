// Stands in for the preference library's ListPreference (androidx.preference.ListPreference), which needs its own resources.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The entry shown for the chosen value, or null when no value is chosen. */
    public CharSequence getEntry() {
        if (value == null || entries == null || entryValues == null) return null;
        for (int i = 0; i < entryValues.length; i++) {
            // Searched from the first value, so a duplicated value gives its first entry; the
            // library searches from the last.
            if (value.equals(entryValues[i].toString())) return entries[i];
        }
        return null;
    }
}
