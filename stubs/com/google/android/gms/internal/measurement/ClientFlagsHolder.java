// Stands in for the measurement SDK's flag holder (clean name ClientFlagsHolder): supplier gives the ClientFlagsImpl flags.
package com.google.android.gms.internal.measurement;

public final class ClientFlagsHolder {
    public static final java.util.function.Supplier<ClientFlagsImpl> supplier = ClientFlagsImpl::new;
}
