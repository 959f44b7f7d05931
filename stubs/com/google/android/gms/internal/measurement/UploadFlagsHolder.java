// Stands in for the measurement SDK's flag holder (clean name UploadFlagsHolder): supplier gives the UploadFlagsImpl flags.
package com.google.android.gms.internal.measurement;

public final class UploadFlagsHolder {
    public static final java.util.function.Supplier<UploadFlagsImpl> supplier = UploadFlagsImpl::new;
}
