// Stands in for the profile installer's per-dex profile data (androidx.profileinstaller.DexProfileData) under a made-up name; the loader only holds them.
package app.storage2;

public final class DataChunk {
}
