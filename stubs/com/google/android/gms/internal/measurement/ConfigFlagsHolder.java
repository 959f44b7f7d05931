// Stands in for the measurement SDK's flag holder (clean name ConfigFlagsHolder): supplier gives the ConfigFlagsImpl flags.
package com.google.android.gms.internal.measurement;

public final class ConfigFlagsHolder {
    public static final java.util.function.Supplier<ConfigFlagsImpl> supplier = ConfigFlagsImpl::new;
}
