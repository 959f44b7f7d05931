// Stands in for Compose's State under a made-up name.
package runtime;

public interface ComposeState {}
