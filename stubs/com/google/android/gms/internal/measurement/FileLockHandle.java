// Stands in for the persisted lock handle (made-up name FileLockHandle) that app.storage.FileLock makes for a file when asked to persist; nothing calls its members.
package com.google.android.gms.internal.measurement;

public final class FileLockHandle {
    public final String filename;

    public FileLockHandle(String filename) {
        this.filename = filename;
    }
}
