// Stands in for Okio's Sink under a made-up name, as a buffered source's readAll target: the real okio.Sink.
package io.bytes;

public interface ByteTarget extends okio.Sink {}
