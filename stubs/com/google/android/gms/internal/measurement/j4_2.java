// Stands in for the measurement SDK's flag set (shrunk name j4_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class j4_2 implements g4_2 {
    public static final FlagValue a = new FlagValue(false);
}
