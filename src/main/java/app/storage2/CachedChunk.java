/*
 * Holds one chunk's index, its bytes and a flag saying whether those bytes are compressed.
 */
package app.storage2;

public final class CachedChunk {
    public final boolean compressed;
    public final int index;
    public final byte[] payload;

    public CachedChunk(int index, byte[] payload, boolean compressed) {
        this.index = index;
        this.payload = payload;
        this.compressed = compressed;
    }
}
