/*
 * Declares a byte source that is also a NIO ReadableByteChannel. It offers typed and byte-array
 * reads, option selection against a SegmentList, and InputStream and view adapters.
 */
package io.bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {

    RefreshContinuation buffer();

    boolean exhausted();

    /**
     * require declares EOFException while request returns a boolean, so a caller chooses between
     * an exception and a checked result when it asks for byteCount bytes.
     */
    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte();

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    int readIntLe();

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    void skip(long byteCount);

    ByteString readByteString();

    ByteString readByteString(long byteCount);

    /**
     * Takes its candidates as a SegmentList of ByteString values and returns an int.
     */
    int select(SegmentList options);

    byte[] readByteArray();

    int read(byte[] sink);

    void readFully(byte[] sink) throws EOFException;

    void readTo(RefreshContinuation sink, long byteCount) throws EOFException;

    String readString(Charset charset);

    String readUtf8Line() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    long readAll(ByteTarget sink);

    boolean rangeEquals(long offset, ByteString bytes);

    InputStream inputStream();

    SourceView view();

}
