// Stands in for the measurement SDK's flag set (shrunk name Y3_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class Y3_2 implements Z3_2 {
    public static final FlagValue b = new FlagValue(false);
}
