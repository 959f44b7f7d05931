/*
 * Declares a Closeable byte source with a read taking a RefreshContinuation and a byte count, plus
 * timeout().
 */
package io.bytes;

import java.io.Closeable;

public interface Source extends Closeable {

    long read(RefreshContinuation sink, long byteCount);

    DispatchersHolder timeout();
}
