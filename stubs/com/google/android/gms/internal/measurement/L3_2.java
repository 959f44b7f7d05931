// Stands in for the measurement SDK's flag set (shrunk name L3_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class L3_2 {
    public static final FlagValue c = new FlagValue(false);
}
