// Stands in for the measurement SDK's flag holder (clean name SdkFlagsHolder): supplier gives the SdkFlagsImpl flags.
package com.google.android.gms.internal.measurement;

public final class SdkFlagsHolder {
    public static final java.util.function.Supplier<SdkFlagsImpl> supplier = SdkFlagsImpl::new;
}
