package com.pspdfkit.internal.utilities;

import com.pspdfkit.internal.jni.NativeDataSink;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Implements a {@link NativeDataSink} by wrapping around a {@link OutputStream} object.
 */
public class OutputStreamDataSink extends NativeDataSink {

    private final OutputStream outputStream;

    /**
     * Create a {@link NativeDataSink} that wraps around an {@link OutputStream}.
     *
     *  @param outputStream The {@link OutputStream} to write the data to.
     */
    public OutputStreamDataSink(final OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public boolean writeData(final byte[] data) {
        // Write failures are reported as false instead of thrown, because the sink contract
        // returns a boolean.
        try {
            outputStream.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean finish() {
        try {
            // finish closes the wrapped stream, so this sink owns it and it cannot be used
            // afterwards.
            outputStream.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
