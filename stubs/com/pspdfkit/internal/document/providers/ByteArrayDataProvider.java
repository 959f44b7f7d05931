// Stands in for the SDK's data provider over bytes held in memory.
package com.pspdfkit.internal.document.providers;

import com.pspdfkit.document.providers.DataProvider;

import java.util.Arrays;

public class ByteArrayDataProvider implements DataProvider {
    private final byte[] data;

    public ByteArrayDataProvider(byte[] data) { this.data = data; }

    @Override
    public long getSize() { return data.length; }

    /** A negative size reads to the end. */
    @Override
    public byte[] read(long size, long offset) {
        int from = (int) Math.min(offset, data.length);
        int to = size < 0 ? data.length : (int) Math.min(data.length, from + size);
        return Arrays.copyOfRange(data, from, to);
    }
}
