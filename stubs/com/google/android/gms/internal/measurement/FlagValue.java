// Stands in for the measurement SDK's flag class (its shrunk name never shows in callers): a holds the
// flag's default value, as the SDK reads it when no phenotype override is present.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private final Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
