// Stand-in for the native engine's page rendering configuration (com.pspdfkit.internal.jni).
package com.pspdfkit.internal.jni;

public final class NativePageRenderingConfig {}
