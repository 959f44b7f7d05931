// Stands in for the measurement SDK's flag set (clean name ServiceFlagsImpl); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class ServiceFlagsImpl {
    public static final FlagValue flag = new FlagValue(false);
}
