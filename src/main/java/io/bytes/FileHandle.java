/*
 * Wraps a RandomAccessFile with a closed flag and a count of opened sources and sinks, both
 * guarded by a ReentrantLock. Each operation first checks the flag under that lock, then does its
 * file I/O inside a synchronized block on the handle itself. Each method releases the lock before
 * it enters that block, so the two are never held together. sourceAt and openSink raise the count,
 * and close shuts the file only when the count is zero.
 */
package io.bytes;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public final boolean readWrite;
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Set by close and never cleared; after that, size, flush, sourceAt and openSink all throw
     * IllegalStateException.
     */
    public boolean closed;

    public final RandomAccessFile file;

    // Guarded by lock.
    public int openCount = 0;

    public FileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.file = file;
    }

    public final long size() throws IOException {
        Lock lock = this.lock;
        lock.lock();
        try {
            if (!(closed == false)) {
                throw new IllegalStateException("closed".toString());
            }
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            return file.length();
        }
    }

    public final void flush() {
        // The read-only check runs before the closed check, so a closed read-only handle reports
        // that it is read-only.
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        } else {
            Lock lock = this.lock;
            lock.lock();
            try {
                if (!(closed == false)) {
                    throw new IllegalStateException("closed");
                }
            } finally {
                lock.unlock();
            }

            synchronized (this) {
                try {
                    // Forces the file contents to the storage device; an IOException escapes
                    // unchecked through sneakyThrow.
                    this.file.getFD().sync();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    public final FileSource sourceAt(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (!(closed == false)) {
                throw new IllegalStateException("closed".toString());
            }

            ++openCount;
        } finally {
            lock.unlock();
        }

        // Because the count was raised, a later close marks the handle closed but leaves the file
        // open.
        return new FileSource(this, fileOffset);
    }

    public static FileSink openSink(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        } else {
            ReentrantLock lock = fileHandle.lock;
            lock.lock();
            try {
                if (!(!fileHandle.closed)) {
                    throw new IllegalStateException("closed".toString());
                }

                ++fileHandle.openCount;
            } finally {
                lock.unlock();
            }
            // Unlike sourceAt, openSink takes no offset and always starts the sink at offset 0.
            return new FileSink(fileHandle, 0L);
        }
    }

    @Override
    public void close() {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            // A second close returns at once and has no further effect.
            if (closed) {
                return;
            }
            closed = true;
            if (openCount != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            try {
                file.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the checked exception is thrown as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
