// Stands in for Okio's Buffer under a made-up name; okio.Buffer is final, so a thin stand-in (no member is called in this build).
package io.bytes;

public final class RefreshContinuation {}
