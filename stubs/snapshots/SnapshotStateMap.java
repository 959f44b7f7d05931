// Stands in for Compose's SnapshotStateMap under a made-up name: the real-name map.
package snapshots;

public class SnapshotStateMap<K, V> extends androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> {}
