// Stand-in for the SDK's custom data provider of document bytes.
package com.pspdfkit.document.providers;

public interface DataProvider {
    long getSize();

    /** Reads {@code size} bytes from {@code offset}; a provider that is only written to (an output) has none to read. */
    default byte[] read(long size, long offset) {
        throw new UnsupportedOperationException(getClass().getName() + " is an output and cannot be read");
    }
}
