// Stands in for the data-transport runtime's scheduler interface (Scheduler) under a made-up name; nothing in the build calls through it.
package eventstore;

public interface EventStoreApi {
}
