// Stands in for the measurement SDK's flag holder (clean name ServiceFlagsHolder): supplier gives the ServiceFlagsImpl flags.
package com.google.android.gms.internal.measurement;

public final class ServiceFlagsHolder {
    public static final java.util.function.Supplier<ServiceFlagsImpl> supplier = ServiceFlagsImpl::new;
}
