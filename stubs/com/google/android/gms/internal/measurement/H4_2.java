// Stands in for the measurement SDK's flag set (shrunk name H4_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class H4_2 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue c = new FlagValue(false);
}
