// Stand-in for the SDK's native output callback: the engine hands written bytes to it.
package com.pspdfkit.internal.jni;

public abstract class NativeDataSink {
    public abstract boolean writeData(byte[] data);

    public abstract boolean finish();
}
