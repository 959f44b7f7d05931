// Stands in for the data-transport runtime's backend registry (BackendRegistry) under a made-up name; nothing in the build calls through it.
package backend;

public interface EventStore {
}
