// Stands in for Okio's file handle source (FileHandle's FileHandleSource) under a made-up name: reads the handle's file from a position into a real okio.Buffer; closing it releases the handle.
package io.bytes;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public final class FileSource implements okio.Source {
    private final FileHandle fileHandle;
    private long position;
    private boolean closed;

    public FileSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        // One call here reads at most 8192 bytes. Okio's FileHandleSource keeps filling segments
        // until byteCount bytes are read or the file ends.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read;
        synchronized (fileHandle) {
            fileHandle.file.seek(position);
            read = fileHandle.file.read(bytes, 0, bytes.length);
        }
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        position += read;
        return read;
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
        release(fileHandle);
    }

    /** Counts one stream of the handle as closed; the last one closes a closed handle's file. */
    static void release(FileHandle fileHandle) throws IOException {
        fileHandle.lock.lock();
        try {
            fileHandle.openCount--;
            if (fileHandle.openCount != 0 || !fileHandle.closed) {
                return;
            }
        } finally {
            fileHandle.lock.unlock();
        }
        synchronized (fileHandle) {
            fileHandle.file.close();
        }
    }
}
