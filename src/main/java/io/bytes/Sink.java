/*
 * Declares a Closeable, Flushable byte sink whose flush and close are redeclared without checked
 * exceptions.
 */
package io.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(RefreshContinuation source, long byteCount);

    @Override
    void flush();

    DispatchersHolder timeout();

    @Override
    void close();
}
