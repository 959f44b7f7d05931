// Stands in for Compose's SnapshotStateMap under a made-up name: an ordered map.
package snapshots;

import java.util.LinkedHashMap;

public class SnapshotStateMap<K, V> extends LinkedHashMap<K, V> {}
