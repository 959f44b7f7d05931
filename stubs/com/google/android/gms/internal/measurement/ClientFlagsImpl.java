// Stands in for the measurement SDK's flag set (clean name ClientFlagsImpl); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class ClientFlagsImpl {
    public static final FlagValue flag = new FlagValue(false);
}
