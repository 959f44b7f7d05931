/*
 * An empty final class with only a no-argument constructor and no state.
 */
package io.bytes;

public final class Marker {
    public Marker() {
    }
}
