// Stands in for a handler of payloads, under a made-up name; two are chained by calling each in turn.
package handlers;

public interface Handler {
    void handle(Payload payload);
}
