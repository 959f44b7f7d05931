// Stands in for Okio's BufferedSource as a buffered source's peek view, under a made-up name: the real okio.BufferedSource.
package io.bytes;

public interface SourceView extends okio.BufferedSource {}
