// Stands in for Okio's ByteString under a made-up package: the real okio.ByteString.
package io.bytes;

public class ByteString extends okio.ByteString {
    public ByteString(byte[] data) { super(data); }
}
