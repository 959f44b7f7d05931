// Stand-in for kotlin.jvm.internal.markers.KMappedMarker under a made-up name: marks a Java
// collection class that Kotlin sees as read-only.
package markers;

public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
