// Stands in for a clearable collection held in a Compose state (MutableCollection.clear) under a made-up name.
package state;

public interface Cache {
    void clear();
}
