// Stands in for Okio's Timeout under a made-up name: the real okio.Timeout.
package io.bytes;

public class DispatchersHolder extends okio.Timeout {}
