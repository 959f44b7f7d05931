/*
 * Reads and writes a fixed 24-byte cache header and compares headers by value. The on-disk order
 * is major version int, minor version int, timestamp long, size long, big-endian as
 * DataOutputStream writes them; read and write must keep that order in step.
 */
package app.storage2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final long size;
    public final long timestamp;
    public final int versionMajor;
    public final int versionMinor;

    public CacheHeader(long timestamp, long size, int versionMajor, int versionMinor) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.timestamp = timestamp;
        this.size = size;
    }

    public static CacheHeader read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            int readInt = dataInputStream.readInt();
            int readInt2 = dataInputStream.readInt();
            long readLong = dataInputStream.readLong();
            long readLong2 = dataInputStream.readLong();
            dataInputStream.close();
            // Constructor arguments are ordered timestamp, size, major, minor, so the values read
            // are rearranged here; a file shorter than 24 bytes makes a read throw EOFException,
            // and the stream is closed before rethrowing.
            return new CacheHeader(readLong, readLong2, readInt, readInt2);
        } catch (Throwable th) {
            dataInputStream.close();
            throw th;
        }
    }

    public final void write(File file) throws IOException {
        // The old file is deleted before a fresh stream writes the four fields; close runs in
        // finally even if a write fails.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            dataOutputStream.writeInt(this.versionMajor);
            dataOutputStream.writeInt(this.versionMinor);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.size);
        } finally {
            dataOutputStream.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CacheHeader)) {
            return false;
        }
        CacheHeader other = (CacheHeader) obj;
        return other.versionMinor == this.versionMinor && other.timestamp == this.timestamp && other.versionMajor == this.versionMajor && other.size == this.size;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers hash equally.
        return Objects.hash(Integer.valueOf(this.versionMinor), Long.valueOf(this.timestamp), Integer.valueOf(this.versionMajor), Long.valueOf(this.size));
    }
}
