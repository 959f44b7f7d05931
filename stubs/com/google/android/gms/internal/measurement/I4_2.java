// Stands in for the measurement SDK's flag set (shrunk name I4_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class I4_2 {
    public static final FlagValue a = new FlagValue(false);
}
