// Stand-in for the SDK's native library entry point: device facts come from the JVM.
package com.pspdfkit.internal.jni;

public final class PSPDFKitNative {
    private PSPDFKitNative() {}

    public static int getNumberOfCPUCores() { return Runtime.getRuntime().availableProcessors(); }
}
