// Stands in for Okio's file handle sink (FileHandle's FileHandleSink) under a made-up name: writes a real okio.Buffer into the handle's file from a position; closing it releases the handle.
package io.bytes;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public final class FileSink implements okio.Sink {
    private final FileHandle fileHandle;
    private long position;
    private boolean closed;

    public FileSink(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        byte[] bytes = source.readByteArray(byteCount);
        synchronized (fileHandle) {
            fileHandle.file.seek(position);
            fileHandle.file.write(bytes);
        }
        position += bytes.length;
    }

    @Override
    public void flush() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        fileHandle.flush();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        FileSource.release(fileHandle);
    }
}
