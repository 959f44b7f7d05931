// Stands in for the payload a chained handler is handed, under a made-up name.
package handlers;

public interface Payload {}
