/*
 * Declares a byte sink that is also a NIO WritableByteChannel, with a buffer accessor and write
 * methods typed to return a BufferedSink so calls can be chained.
 */
package io.bytes;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {

    RefreshContinuation buffer();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeInt(int i);

    BufferedSink writeIntLe(int i);

    BufferedSink writeLongLe(long v);

    BufferedSink writeShort(int s);

    BufferedSink emitCompleteSegments();

    BufferedSink emit();

    /**
     * flush is redeclared without a throws clause, so callers using this interface need not catch
     * IOException from it.
     */
    @Override
    void flush();
}
