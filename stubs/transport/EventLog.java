// Stands in for the data-transport runtime's scheduler class under a made-up name; only its name is used, as its logger's name.
package transport;

public final class EventLog {
    private EventLog() {
    }
}
