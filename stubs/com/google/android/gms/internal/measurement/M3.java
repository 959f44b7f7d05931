// Stands in for the measurement SDK's flag set (shrunk name M3); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class M3 {
    public static final FlagValue b = new FlagValue(false);
}
